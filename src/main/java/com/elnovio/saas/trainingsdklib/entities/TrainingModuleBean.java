/*
 * Holds a training module's id and name, with getters, setters and a toString that prints both
 * fields.
 */
package com.elnovio.saas.trainingsdklib.entities;

/**
 * A training module (folder of materials): its id and name.
 */
public class TrainingModuleBean {

    int moduleId;
    String moduleName;

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    @Override
    public String toString() {
        // The name is printed inside quotes, so an empty name still shows up in the output.
        return "TrainingModuleBean{moduleId=" + moduleId + ", moduleName='" + moduleName + "'}";
    }
}
