/*
 * A table id plus a flag that Gson maps from the key private through @SerializedName, because
 * private is a Java keyword and can't name a field.
 */
package in.glg.rummy.models;

import com.google.gson.annotations.SerializedName;

public class TableIamBack {
    private String table_id;
    @SerializedName("private")
    private boolean isPrivate;

    public String getTable_id() {
        return this.table_id;
    }

    public boolean isPrivate() {
        return this.isPrivate;
    }
}
