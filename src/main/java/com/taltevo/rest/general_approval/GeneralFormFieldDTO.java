/*
 * A mutable form field with a name and a data source type stored as a string.
 * GeneralFormDataSourceType.fromCode can turn that string into a constant, or into null if nothing
 * matches.
 */
package com.taltevo.rest.general_approval;

public class GeneralFormFieldDTO {
    private String fieldName;
    private String dataSourceType;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getDataSourceType() {
        return dataSourceType;
    }

    public void setDataSourceType(String dataSourceType) {
        this.dataSourceType = dataSourceType;
    }
}
