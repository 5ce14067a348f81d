package com.eltaren.dealersApp.client;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * A failed request: the HTTP status (0 when no response came back), the response body and the
 * cause (an IO or parse failure).
 */
public class ANError extends Exception {

    private int errorCode = 0;
    private String errorBody;

    public ANError() {
    }

    public ANError(int errorCode, String errorBody, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    /**
     * The body parsed into the given type, or null when there is no body or it doesn't parse.
     */
    public <T> T getErrorAsObject(Class<T> objectClass) {
        if (errorBody == null || errorBody.isEmpty()) {
            return null;
        }
        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return mapper.readValue(errorBody, objectClass);
        } catch (Exception e) {
            return null;
        }
    }
}
