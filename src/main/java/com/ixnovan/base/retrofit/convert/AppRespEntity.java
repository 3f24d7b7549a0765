package com.ixnovan.base.retrofit.convert;

/**
 * The back end's envelope {"code": 0, "message": "...", "model": ...}; code 0 is success.
 */
public class AppRespEntity<T> {

    private final Body<T> body;

    public AppRespEntity(int code, String message, T model) {
        this.body = new Body<>(code, message, model);
    }

    public Body<T> getBody() {
        return body;
    }

    public static class Body<T> {
        private final int code;
        private final String message;
        private final T model;

        Body(int code, String message, T model) {
            this.code = code;
            this.message = message;
            this.model = model;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public T getModel() {
            return model;
        }
    }
}
