/*
 * Immutable holder of a converted envelope. The constructor builds a single nested Body, and
 * readers reach code, message and model through getBody(). All fields are final and there are no
 * setters, so an entity never changes after conversion.
 */
package com.ixnovan.base.retrofit.convert;

/**
 * The back end's envelope {"code": 0, "message": "...", "model": ...}; code 0 is success.
 */
public class AppRespEntity<T> {

    // not named body: Kotlin would take a private field for the property
    private final Body<T> entityBody;

    public AppRespEntity(int code, String message, T model) {
        this.entityBody = new Body<>(code, message, model);
    }

    public Body<T> getBody() {
        return entityBody;
    }

    public static class Body<T> {
        // not named code/message/model: Kotlin would take a private field for the property
        private final int respCode;
        private final String respMessage;
        private final T respModel;

        /**
         * Package-private, so only code in this package, such as the converter, builds a Body
         * directly. Everyone else gets one from an entity.
         */
        Body(int code, String message, T model) {
            this.respCode = code;
            this.respMessage = message;
            this.respModel = model;
        }

        public int getCode() {
            return respCode;
        }

        public String getMessage() {
            return respMessage;
        }

        public T getModel() {
            return respModel;
        }
    }
}
