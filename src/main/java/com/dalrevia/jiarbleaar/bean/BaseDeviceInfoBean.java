package com.dalrevia.jiarbleaar.bean;

import java.io.Serializable;

/**
 * Common base of the door and floor device beans.
 */
public class BaseDeviceInfoBean implements Serializable {
}
