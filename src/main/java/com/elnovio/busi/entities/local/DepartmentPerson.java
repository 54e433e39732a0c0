package com.elnovio.busi.entities.local;

import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A member of staff of the enterprise (0x39/11 and 0x3b/55: "c" user id, "d" name, "e" phone,
 * "h" positions). It is a user (IUserBasicBean) whose name is its user name, and a department list
 * item of view type 1.
 */
public class DepartmentPerson extends UserBasicBean implements IDepartment {

    private long phone;
    private List<DepartmentPersonPosition> positions = new ArrayList<>();
    private boolean selectable = true;
    private boolean selected;

    public DepartmentPerson() {
        super("");
    }

    public String getName() {
        return getUserName();
    }

    public void setName(String name) {
        setUserName(name);
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
        setCellPhone(phone == 0 ? "" : String.valueOf(phone));
    }

    public List<DepartmentPersonPosition> getPositions() {
        return positions;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getType() {
        return 1;
    }
}
