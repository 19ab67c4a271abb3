package com.dalrevia.jiarbleaar;

/**
 * The SDK's entry point as the app holds it: the calls of {@link Request}.
 */
public interface ISDKManager extends Request {
}
