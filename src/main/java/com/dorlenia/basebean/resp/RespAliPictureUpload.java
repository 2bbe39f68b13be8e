/*
 * Holds a response that pairs storage location strings (bucket, endpoint, region, directory and
 * CDN address) with a role-user block and a credentials block. Gson's SerializedName maps the
 * capitalized keys onto camel-case fields, and unannotated fields bind under their own names. The
 * nested types are static, so Gson can build them without an outer instance.
 */
package com.dorlenia.basebean.resp;

import com.google.gson.annotations.SerializedName;

public class RespAliPictureUpload {
    /**
     * Without the annotation, Gson would look for a key spelled like the field, skip the
     * capitalized key and leave the field null.
     */
    @SerializedName("AssumedRoleUser")
    private AssumedRoleUserDTO assumedRoleUser;
    private String bucket;
    private String cdnUrl;
    @SerializedName("Credentials")
    private CredentialsDTO credentials;
    private String endpoint;
    private String fileDir;
    private String region;
    /**
     * requestId is the only top-level string that needs an annotation; the other strings bind
     * under their field names.
     */
    @SerializedName("RequestId")
    private String requestId;

    public AssumedRoleUserDTO getAssumedRoleUser() {
        return assumedRoleUser;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public CredentialsDTO getCredentials() {
        return credentials;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getRegion() {
        return region;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setAssumedRoleUser(AssumedRoleUserDTO assumedRoleUser) {
        this.assumedRoleUser = assumedRoleUser;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public void setCredentials(CredentialsDTO credentials) {
        this.credentials = credentials;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Two annotated strings. Like the outer class, it has only the implicit no-argument
     * constructor.
     */
    public static class AssumedRoleUserDTO {
        @SerializedName("Arn")
        private String arn;
        @SerializedName("AssumedRoleId")
        private String assumedRoleId;

        public String getArn() {
            return arn;
        }

        public String getAssumedRoleId() {
            return assumedRoleId;
        }

        public void setArn(String arn) {
            this.arn = arn;
        }

        public void setAssumedRoleId(String assumedRoleId) {
            this.assumedRoleId = assumedRoleId;
        }
    }

    /**
     * Holds four strings as received. expiration is not parsed into a time, so checking whether
     * the credentials are still valid is left to callers.
     */
    public static class CredentialsDTO {
        @SerializedName("AccessKeyId")
        private String accessKeyId;
        @SerializedName("AccessKeySecret")
        private String accessKeySecret;
        @SerializedName("Expiration")
        private String expiration;
        @SerializedName("SecurityToken")
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
