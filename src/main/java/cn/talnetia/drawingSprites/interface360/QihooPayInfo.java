/*
 * Plain mutable holder for one payment order's fields, all kept as strings with no checks or
 * conversions. Each getter returns exactly what its setter last stored, and null until it is set.
 */
package cn.talnetia.drawingSprites.interface360;

/**
 * One 360 payment order, as DSProduct builds it and FirstHand.getPayIntent hands it to the SDK.
 */
public class QihooPayInfo {

    /**
     * The access token and the 360 user id together name the paying 360 account; nothing here
     * checks that they belong together.
     */
    private String accessToken;
    private String qihooUserId;
    /**
     * The amount and rate are kept as text, so no parsing or rounding happens here; any format
     * check falls to whoever fills the order.
     */
    private String moneyAmount;
    private String exchangeRate;
    private String productName;
    private String productId;
    private String notifyUri;
    private String appName;
    /**
     * The app user name and id describe the game's own player, separate from the 360 account
     * above.
     */
    private String appUserName;
    private String appUserId;
    /**
     * The game supplies its own order id; nothing here checks that it is unique.
     */
    private String appOrderId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getQihooUserId() {
        return qihooUserId;
    }

    public void setQihooUserId(String qihooUserId) {
        this.qihooUserId = qihooUserId;
    }

    public String getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(String moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getNotifyUri() {
        return notifyUri;
    }

    public void setNotifyUri(String notifyUri) {
        this.notifyUri = notifyUri;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppUserName() {
        return appUserName;
    }

    public void setAppUserName(String appUserName) {
        this.appUserName = appUserName;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getAppOrderId() {
        return appOrderId;
    }

    public void setAppOrderId(String appOrderId) {
        this.appOrderId = appOrderId;
    }
}
