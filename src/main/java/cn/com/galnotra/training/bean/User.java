/*
 * Holds a user's profile and session values as strings, including the mobile number, avatar URL,
 * two flags, id card, signature and token. MyDetailsActivity reads these through Constants.user.
 * After a successful save it writes userName, signature and headerUrl back, and on sign-out it
 * replaces the whole object with BaseApplication.guest().
 */
package cn.com.galnotra.training.bean;

/** 用户 */
public class User {
    private String id;
    private String userName;
    private String userMobile;
    private String headerUrl;
    /**
     * isVerified and isPush are strings, not booleans. Compare their text, and treat null as a
     * value that was never set.
     */
    private String isVerified;
    private String isPush;
    private String accountName;
    private String idCard;
    private String signature;
    /**
     * toString is not overridden, so concatenating this object into a string prints only the class
     * name and hash, not the token.
     */
    private String token;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserMobile() { return userMobile; }
    public void setUserMobile(String userMobile) { this.userMobile = userMobile; }
    public String getHeaderUrl() { return headerUrl; }
    public void setHeaderUrl(String headerUrl) { this.headerUrl = headerUrl; }
    public String getIsVerified() { return isVerified; }
    public void setIsVerified(String isVerified) { this.isVerified = isVerified; }
    public String getIsPush() { return isPush; }
    public void setIsPush(String isPush) { this.isPush = isPush; }
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
