/*
 * Collects users whose info changed into one internal list, from a single bean or from a list.
 * Null input and null entries are skipped, so the constructors add no null but the list may be
 * empty.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息变更bean：信息有变化的用户
 */
public class UserChangedBean {

    private final List<IUserBasicBean> changedBeans = new ArrayList<>();

    public UserChangedBean(IUserBasicBean changedBean) {
        if (changedBean != null) {
            changedBeans.add(changedBean);
        }
    }

    public UserChangedBean(List<? extends IUserBasicBean> changed) {
        if (changed != null) {
            for (IUserBasicBean bean : changed) {
                if (bean != null) {
                    changedBeans.add(bean);
                }
            }
        }
    }

    public List<IUserBasicBean> getChangedBeans() {
        // Returns the live list, so changes a caller makes to it also change this bean.
        return changedBeans;
    }

    @Override
    public String toString() {
        return "UserChangedBean{changedBeans=" + changedBeans + '}';
    }
}
