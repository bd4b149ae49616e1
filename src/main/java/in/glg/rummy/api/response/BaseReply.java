/*
 * Fields shared by every engine reply. Only code has a getter: LoginResponse.isSuccessful compares
 * it with "200", and type and uuid can only be set.
 */
package in.glg.rummy.api.response;

public class BaseReply {
    private String code;
    private String type;
    private String uuid;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
