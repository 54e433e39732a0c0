package com.elnovio.busi.entities.local;

/**
 * A department of the enterprise (0x39/106: "aa" id, "b" name, "d" staff count). Its item view type is 2.
 */
public class Department implements IDepartment {
    private int id;
    private String name;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getType() {
        return 2;
    }
}
