/*
 * Static builders that each return a new QihooPayInfo order for one fixed diamond pack. Every
 * method copies the caller's access token, 360 user id, amount and order id, and sets the same
 * exchange rate, callback address and app name. They differ only in product name and product id,
 * and getQihooPay36 also differs in its single-player branch. No state is shared between calls,
 * and nothing is stored in the class.
 */
package cn.talnetia.drawingSprites.interface360;

public class DSProduct {

    /**
     * Builds the order for the 60-diamond pack with product id 34. The caller owns the returned
     * object.
     */
    public static  QihooPayInfo getQihooPay34(boolean isSinglePay,String accessToken,String qihooUserId,String userName,String userID,String orderID,String moneyAmount){
        QihooPayInfo qihooPay = new QihooPayInfo();

        qihooPay.setAccessToken(accessToken);
        qihooPay.setQihooUserId(qihooUserId);
        qihooPay.setMoneyAmount(moneyAmount);
        // The rate is passed as text. At 10 game coins per yuan, 50 coins correspond to 5 yuan.
        qihooPay.setExchangeRate("10");//游戏币和人民币的比率，10就是10个游戏币换1元
        qihooPay.setProductName("60钻石");
        qihooPay.setProductId("34");
        // All six builders share this callback address and app name, so changing one means
        // changing them all.
        qihooPay.setNotifyUri("http://pay.example/qihoo/callback");
        qihooPay.setAppName("画线精灵");
        // In single-player mode the in-game user name and id stay unset here, so the order carries
        // whatever default QihooPayInfo holds.
        if(!isSinglePay)//联网版
        {
            //游戏内的用户名、用户id
            qihooPay.setAppUserName(userName);
            qihooPay.setAppUserId(userID);
        }
        //公司内的支付id
        qihooPay.setAppOrderId(orderID);
        return qihooPay;
    }
    /**
     * Same layout as getQihooPay34, but for the 190-diamond pack with product id 35.
     */
    public static  QihooPayInfo getQihooPay35(boolean isSinglePay,String accessToken,String qihooUserId,String userName,String userID,String orderID,String moneyAmount){
        QihooPayInfo qihooPay = new QihooPayInfo();

        qihooPay.setAccessToken(accessToken);
        qihooPay.setQihooUserId(qihooUserId);
        qihooPay.setMoneyAmount(moneyAmount);
        qihooPay.setExchangeRate("10");//游戏币和人民币的比率，10就是10个游戏币换1元
        qihooPay.setProductName("190钻石");
        qihooPay.setProductId("35");
        qihooPay.setNotifyUri("http://pay.example/qihoo/callback");
        qihooPay.setAppName("画线精灵");
        if(!isSinglePay)//联网版
        {
            //游戏内的用户名、用户id
            qihooPay.setAppUserName(userName);
            qihooPay.setAppUserId(userID);
        }
        //公司内的支付id
        qihooPay.setAppOrderId(orderID);
        return qihooPay;
    }

    /**
     * Builds the 550-diamond order with product id 36. Unlike the other builders, it fills the
     * in-game user fields in both modes.
     */
    public static  QihooPayInfo getQihooPay36(boolean isSinglePay,String accessToken,String qihooUserId,String userName,String userID,String orderID,String moneyAmount){
        QihooPayInfo qihooPay = new QihooPayInfo();

        qihooPay.setAccessToken(accessToken);
        qihooPay.setQihooUserId(qihooUserId);
        qihooPay.setMoneyAmount(moneyAmount);
        qihooPay.setExchangeRate("10");//游戏币和人民币的比率，10就是10个游戏币换1元
        qihooPay.setProductName("550钻石");
        qihooPay.setProductId("36");
        qihooPay.setNotifyUri("http://pay.example/qihoo/callback");
        qihooPay.setAppName("画线精灵");
        // Single-player orders get a fixed user name and id, so userName and userID are ignored
        // when isSinglePay is true.
        if(isSinglePay)//单机版
        {
            //游戏内的用户名、用户id
            qihooPay.setAppUserName("单机用户");
            qihooPay.setAppUserId("2014127");
        }
        else//联网版
        {
            //游戏内的用户名、用户id
            qihooPay.setAppUserName(userName);
            qihooPay.setAppUserId(userID);
        }
        //公司内的支付id
        qihooPay.setAppOrderId(orderID);
        return qihooPay;
    }

    /**
     * Builds the order for the small-box diamond pack with product id 67, using the same field
     * layout as getQihooPay34.
     */
    public static  QihooPayInfo getQihooPay37(boolean isSinglePay,String accessToken,String qihooUserId,String userName,String userID,String orderID,String moneyAmount){
        QihooPayInfo qihooPay = new QihooPayInfo();

        qihooPay.setAccessToken(accessToken);
        qihooPay.setQihooUserId(qihooUserId);
        qihooPay.setMoneyAmount(moneyAmount);
        qihooPay.setExchangeRate("10");//游戏币和人民币的比率，10就是10个游戏币换1元
        qihooPay.setProductName("小箱钻石");
        qihooPay.setProductId("67");
        qihooPay.setNotifyUri("http://pay.example/qihoo/callback");
        qihooPay.setAppName("画线精灵");
        if(!isSinglePay)//联网版
        {
            //游戏内的用户名、用户id
            qihooPay.setAppUserName(userName);
            qihooPay.setAppUserId(userID);
        }
        //公司内的支付id
        qihooPay.setAppOrderId(orderID);
        return qihooPay;
    }

    /**
     * Builds the 2000-diamond order with product id 38. The in-game user fields are set only when
     * networked, as in getQihooPay34.
     */
    public static  QihooPayInfo getQihooPay38(boolean isSinglePay,String accessToken,String qihooUserId,String userName,String userID,String orderID,String moneyAmount){
        QihooPayInfo qihooPay = new QihooPayInfo();

        qihooPay.setAccessToken(accessToken);
        qihooPay.setQihooUserId(qihooUserId);
        qihooPay.setMoneyAmount(moneyAmount);
        qihooPay.setExchangeRate("10");//游戏币和人民币的比率，10就是10个游戏币换1元
        qihooPay.setProductName("2000钻石");
        qihooPay.setProductId("38");
        qihooPay.setNotifyUri("http://pay.example/qihoo/callback");
        qihooPay.setAppName("画线精灵");
        if(!isSinglePay)//联网版
        {
            //游戏内的用户名、用户id
            qihooPay.setAppUserName(userName);
            qihooPay.setAppUserId(userID);
        }
        //公司内的支付id
        qihooPay.setAppOrderId(orderID);
        return qihooPay;
    }

    /**
     * Builds the 4500-diamond order with product id 39, using the same layout as getQihooPay34.
     */
    public static  QihooPayInfo getQihooPay39(boolean isSinglePay,String accessToken,String qihooUserId,String userName,String userID,String orderID,String moneyAmount){
        QihooPayInfo qihooPay = new QihooPayInfo();

        qihooPay.setAccessToken(accessToken);
        qihooPay.setQihooUserId(qihooUserId);
        qihooPay.setMoneyAmount(moneyAmount);
        qihooPay.setExchangeRate("10");//游戏币和人民币的比率，10就是10个游戏币换1元
        qihooPay.setProductName("4500钻石");
        qihooPay.setProductId("39");
        qihooPay.setNotifyUri("http://pay.example/qihoo/callback");
        qihooPay.setAppName("画线精灵");
        if(!isSinglePay)//联网版
        {
            //游戏内的用户名、用户id
            qihooPay.setAppUserName(userName);
            qihooPay.setAppUserId(userID);
        }
        //公司内的支付id
        qihooPay.setAppOrderId(orderID);
        return qihooPay;
    }


}
