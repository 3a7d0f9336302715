/*
 * Holds the SDK's status and error codes as plain int constants, grouped by feature: auth, pay,
 * the ERROR_ALI_AUTH group, init, login, logout, exit, share and SMS verification. Each auth error
 * after ERROR_AUTH_COMMON_EXCEPTION subtracts one from the one before it, giving -100, -101, -102,
 * -103, -104 and -105, so inserting a code into that chain shifts every code after it. Values
 * repeat across groups: 0 is CODE_PAY_SUCCESS, CODE_SHARE_SUCCESS and VERIFY_CODE_UNDETECTED, and
 * 1 is CODE_PAY_FAILED, CODE_SHARE_FAIL and ERROR_SHARE_PARAM. A code can therefore only be read
 * together with the operation that returned it.
 */
package com.quaveza.gcenter.sdk.common;

/**
 * Purpose: 错误码标识
 */
public class GCCode {

    // 登入状态码
    /**
     * 用户未登录
     */
    public static final int ERROR_AUTH_UN_LOGIN = -99;
    /**
     * 通用异常
     */
    public static final int ERROR_AUTH_COMMON_EXCEPTION = -100;
    /**
     * 网络异常
     */
    public static final int ERROR_AUTH_NET_EXCEPTION = ERROR_AUTH_COMMON_EXCEPTION - 1;
    /**
     * 无客户端
     */
    public static final int ERROR_AUTH_NO_CLIENT = ERROR_AUTH_NET_EXCEPTION - 1;
    /**
     * 当前上下文异常
     */
    public static final int ERROR_AUTH_CONTEXT_EXCEPTION = ERROR_AUTH_NO_CLIENT - 1;
    /**
     * 当前三方账户已绑定账户
     */
    public static final int ERROR_AUTH_ALREADY_BIND = ERROR_AUTH_CONTEXT_EXCEPTION - 1;
    /**
     * 绑定更多的账户信息
     */
    public static final int ERROR_AUTH_BIND_MORE_ACCOUNT = ERROR_AUTH_ALREADY_BIND - 1;

    // 支付状态码

    /**
     * 上下文异常，不允许支付
     */
    public static final int ERROR_PAY_NO_CONTEXT = -1;
    /**
     * 缺少订单信息
     */
    public static final int ERROR_PAY_NO_INFO = -2;
    /**
     * 金额异常
     */
    public static final int ERROR_PAY_MONEY_ZERO = -3;
    /**
     * MID标识缺失
     */
    public static final int ERROR_PAY_NO_MID = -4;
    /**
     * 试玩模式下不能支付
     */
    public static final int ERROR_PAY_USER_GUEST = -5;
    /**
     * 试玩模式下不能转正
     */
    public static final int ERROR_PAY_USER_GUEST_TO_NORMAL = -6;
    /**
     * 缺少回调链接
     */
    public static final int ERROR_PAY_NO_NOTIFY_URL = -7;

    // 阿里请求通用异常码

    /**
     * 上下文活动已被关闭
     */
    public static final int ERROR_ALI_AUTH_NO_ATX = -200;
    /**
     * Shares the value -100 with ERROR_AUTH_COMMON_EXCEPTION, so a handler that compares against
     * -100 matches both, and only the call that produced the code tells which is meant. The other
     * codes in this group step by hundreds, from -200 to -500.
     */
    public static final int ERROR_ALI_AUTH_NO_LOGIN = -100;
    /**
     * 授权权限异常
     */
    public static final int ERROR_ALI_AUTH_NO_ACCESS = -300;
    /**
     * 加载授权参数异常
     */
    public static final int ERROR_ALI_AUTH_LOAD_PARAM = -400;
    /**
     * 阿里客户端不存在或未启用
     */
    public static final int ERROR_ALI_AUTH_NO_CLIENT = -500;


    /**
     * AUTH_DEF is one above CODE_GC_TOKEN_EXPIRE (-10001). The next two constants are the
     * consecutive values 20000 and 20001, a range no other constant here uses, so they cannot
     * collide with the status codes. Likewise, ERROR_PAY_NO_CONTEXT (-1) equals
     * VERIFY_CODE_UNKNOWN, so negative codes are also only unique within their group.
     */
    public static final int AUTH_DEF = -10000;
    public static final int AUTH_WX = 20000;
    public static final int AUTH_ZFB = 20001;


    // 错误码回调拦截

    /**
     * Token 过期
     */
    public static final int CODE_GC_TOKEN_EXPIRE = -10001;


    // 基础状态码
    /**
     * 成功
     */
    public static final int CODE_SUCCESS = 1000;
    /**
     * 失败
     */
    public static final int CODE_FAILURE = 1001;
    /**
     * 取消
     */
    public static final int CODE_CANCEL = 1002;


    // 初始状态码
    /**
     * 初始化成功
     */
    public static final int CODE_INIT_SUCCESS = 2000;
    /**
     * 初始化失败
     */
    public static final int CODE_INIT_FAILURE = 2001;
    /**
     * 未初始化
     */
    public static final int CODE_NO_INIT = -2000;


    //登入状态码
    /**
     * 登入成功
     */
    public static final int CODE_LOGIN_SUCCESS = 3000;
    /**
     * 登入失败
     */
    public static final int CODE_LOGIN_FAILURE = 3001;
    /**
     * 未初始化
     */
    public static final int CODE_LOGIN_FAILURE_NOT_INIT = 3002;
    /**
     * 网络异常
     */
    public static final int CODE_LOGIN_FAILURE_NET_ERR = 3003;
    /**
     * 服务器异常
     */
    public static final int CODE_LOGIN_FAILURE_SER_ERR = 3004;
    /**
     * 缺少编译环境
     */
    public static final int CODE_LOGIN_FAILURE_NO_COMPILE = 3005;
    /**
     * 当前用户不存在
     */
    public static final int CODE_USER_NOT_EXIST = 10001;


    //登出状态码
    /**
     * 登出成功
     */
    public static final int CODE_LOGOUT_SUCCESS = 4000;
    /**
     * 登出失败
     */
    public static final int CODE_LOGOUT_FAILURE = 4001;


    //退出游戏状态码
    /**
     * 退出成功
     */
    public static final int CODE_EXIT_SUCCESS = 5000;
    /**
     * 退出已取消
     */
    public static final int CODE_EXIT_CANCEL = 5001;


    //支付状态码
    /**
     * 支付成功
     */
    public static final int CODE_PAY_SUCCESS = 0;
    /**
     * 支付失败
     */
    public static final int CODE_PAY_FAILED = 1;
    /**
     * 支付方式未安装
     */
    public static final int CODE_NOT_INSTALL = 3;




    //分享状态码
    /**
     * 分享成功
     */
    public static final int CODE_SHARE_SUCCESS = 0;
    /**
     * 分享失败
     */
    public static final int CODE_SHARE_FAIL = 1;
    /**
     * 分享取消
     */
    public static final int CODE_SHARE_CANCEL = 2;
    /**
     * 参数错误，非法的参数
     */
    public static final int ERROR_SHARE_PARAM = 1;
    /**
     * 获取上下文失败
     */
    public static final int ERROR_SHARE_CONTEXT = 2;
    /**
     * 数据模型错误，非法的模型结构，
     */
    public static final int ERROR_SHARE_MODEL = 3;
    /**
     * 获取权限失败
     */
    public static final int ERROR_SHARE_PERMISSION = 4;
    /**
     * 不支持该类型的分享。
     */
    public static final int ERROR_SHARE_SUPPORT = 5;
    /**
     * 因渠道联网错误
     */
    public static final int ERROR_SHARE_NET_CONFIG = 6;
    /**
     * 因全局联网错误
     */
    public static final int ERROR_SHARE_NET = 7;



    //短信返回码
    /**
     * 未检测到
     */
    public static final int VERIFY_CODE_UNDETECTED = 0;

    /**
     * 已检测到
     */
    public static final int VERIFY_CODE_DETECTED = 1;

    /**
     * 因意外原因未能检测
     */
    public static final int VERIFY_CODE_UNKNOWN = -1;




    // 短信返回错误码

    /**
     * 暂不支持
     */
    public static final int ERROR_VERIFY_UN_SUPPORT = -6000;

    /**
     * 缺少或非法的参数
     */
    public static final int ERROR_VERIFY_PARAMS = -6001;

    /**
     * 用户未登入
     */
    public static final int ERROR_VERIFY_UN_LOGIN = -6002;

    /**
     * 项目校验状态失败
     */
    public static final int ERROR_VERIFY_PRO_CHECK_STATE = -6003;

    /**
     * 无法获取Token
     */
    public static final int ERROR_VERIFY_GET_TOKEN_FAIL = -6004;

    /**
     * 发送结果失败
     */
    public static final int ERROR_VERIFY_SEND_RESULT_FAIL = -6005;

    /**
     * 方法执行失败
     */
    public static final int ERROR_VERIFY_FAILURE = -6006;

    /**
     * 无权限
     */
    public static final int ERROR_VERIFY_NO_PERMISSION = -6007;
}
