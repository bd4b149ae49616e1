/*
 * Reply callback that also holds the class the reply is expected as, for whoever calls onResponse.
 */
package in.glg.rummy.api;

public abstract class OnResponseListener {
    private final Class<?> responseClass;

    public OnResponseListener(Class<?> responseClass) {
        this.responseClass = responseClass;
    }

    public Class<?> getResponseClass() {
        return responseClass;
    }

    public abstract void onResponse(Object response);
}
