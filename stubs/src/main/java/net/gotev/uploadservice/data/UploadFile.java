package net.gotev.uploadservice.data;

/**
 * Stand-in for Android Upload Service 4.x's UploadFile: one file of an upload and the form field
 * it is sent in.
 */
public class UploadFile {

    private final String path;
    private final String parameterName;
    private final String remoteFileName;
    private final String contentType;

    public UploadFile(String path, String parameterName, String remoteFileName, String contentType) {
        this.path = path;
        this.parameterName = parameterName;
        this.remoteFileName = remoteFileName;
        this.contentType = contentType;
    }

    public String getPath() { return path; }

    public String getParameterName() { return parameterName; }

    public String getRemoteFileName() { return remoteFileName; }

    public String getContentType() { return contentType; }
}
