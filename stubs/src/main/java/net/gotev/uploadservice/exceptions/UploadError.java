package net.gotev.uploadservice.exceptions;

import net.gotev.uploadservice.network.ServerResponse;

/**
 * Stand-in for Android Upload Service 4.x's UploadError: the server answered with an error status;
 * its answer is in getServerResponse().
 */
public class UploadError extends Throwable {

    private final ServerResponse serverResponse;

    public UploadError(ServerResponse serverResponse) {
        super("Upload error: HTTP " + serverResponse.getCode());
        this.serverResponse = serverResponse;
    }

    public ServerResponse getServerResponse() { return serverResponse; }
}
