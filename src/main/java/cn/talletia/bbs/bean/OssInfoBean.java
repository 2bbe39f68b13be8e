/*
 * Holds temporary storage credentials: an access key id and secret, a security token and its
 * expiration text, plus the bucket and endpoint they are used with.
 */
package cn.talletia.bbs.bean;

public class OssInfoBean {

    public int errCode;
    public String errMsg;
    public Result result;
    public class Result{
        public String SecurityToken;
        public String AccessKeyId;
        public String AccessKeySecret;
        public String Expiration;
        public String bucket;
        public String endpoint;

        /**
         * Writes all six fields as they are, including the secret and token values.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "SecurityToken='" + SecurityToken + '\'' +
                    ", AccessKeyId='" + AccessKeyId + '\'' +
                    ", AccessKeySecret='" + AccessKeySecret + '\'' +
                    ", Expiration='" + Expiration + '\'' +
                    ", bucket='" + bucket + '\'' +
                    ", endpoint='" + endpoint + '\'' +
                    '}';
        }
    }

}
