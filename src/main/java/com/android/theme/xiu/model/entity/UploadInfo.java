/*
 * Carries the values for one upload as a plain mutable holder. These are a media id, an upload
 * address and auth string, an access key id, key secret and security token, and the endpoint,
 * bucket and object name that locate the target. Each getter returns exactly what its setter
 * stored, with no checks, so unset fields stay null.
 */
package com.android.theme.xiu.model.entity;

public class UploadInfo {

    private String mediaId;
    private String uploadAddress;
    private String uploadAuth;
    /**
     * The access key id, key secret and security token are three separate strings. Nothing here
     * ties them together or checks that all three are present.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Endpoint, bucket name and object name are independent strings. The class builds no path or
     * address from them.
     */
    private String endpoint;
    private String bucketName;
    private String objectName;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order, each string wrapped in quotes. A null field
        // prints as null.
        return "UploadInfo{" +
                "mediaId='" + mediaId + '\'' +
                ", uploadAddress='" + uploadAddress + '\'' +
                ", uploadAuth='" + uploadAuth + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", securityToken='" + securityToken + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", objectName='" + objectName + '\'' +
                '}';
    }
}
