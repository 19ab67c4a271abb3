/*
 * Encrypts and decrypts annotated String identifiers around any method carrying OpenApiEncrypt.
 * Before the call it rewrites the first argument in place; after the call it rewrites the returned
 * object, unwrapping a RestResponse first. Fields are found by reflection: decrypt walks the class
 * hierarchy up to OwnerIdentityBaseCommand, while encrypt reads only the runtime class's own
 * fields, and both descend into List fields. Each value goes through OpenApiEncryptUtil with the
 * sign taken from its field's OpenApiEncryptField.
 */
package com.taltevo.propertymgr.rest.openapi.encrypt;

import com.taltevo.propertymgr.rest.asset.OwnerIdentityBaseCommand;
import com.taltevo.rest.RestResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * @Description: 统筹openapi加密功能接口的 切面处理类
 */
@Aspect
@Component
public class OpenApiEncryptAop {
    public static final Logger LOGGER = LoggerFactory.getLogger(OpenApiEncryptAop.class);


    /**
     * Matches every method annotated with OpenApiEncrypt.
     */
    @Pointcut("@annotation(com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncrypt)")
    public void openApiEncryptPointCut() {

    }

    /**
     * With reversal false, the incoming argument is decrypted and the result is encrypted; with
     * reversal true, the directions swap. An exception in either conversion is logged and rethrown
     * wrapped in a RuntimeException. A failure on the input side therefore means the target method
     * is never called.
     */
    @Around(value = "openApiEncryptPointCut()")
    public Object around(ProceedingJoinPoint pjp) throws Throwable {
        MethodSignature signature = (MethodSignature) pjp.getSignature();
        Method method = signature.getMethod();
        OpenApiEncrypt annotation = method.getAnnotation(OpenApiEncrypt.class);
        // true 加密/解密逆向
        boolean reversalFlag = annotation.reversal();
        Object[] args = pjp.getArgs();
        // Only the first argument is converted, so an annotated method needs at least one
        // parameter; further arguments pass through as they are.
        Object needDecryptObject = args[0];
        try {
            if (!reversalFlag) {
                decrypt(needDecryptObject);
            } else {
                // 加密入参
                encrypt(needDecryptObject);
            }
        } catch (Exception e) {
            LOGGER.error("入参编码异常",e);
            throw new RuntimeException(e);
        }
        // proceed() without arguments reuses the original argument array, whose first element was
        // changed in place above, so the target sees the converted values.
        Object proceed = pjp.proceed();
        try {
            if (!reversalFlag) {
                encrypt(proceed);
            } else {
                // 解密出参
                decrypt(proceed);
            }
        } catch (Exception e) {
            LOGGER.error("出参编码异常",e);
            throw new RuntimeException(e);
        }
        return proceed;
    }


    /**
     * Unwraps a RestResponse so that its payload, not the envelope, is converted. Null and empty
     * values, as judged by Spring's ObjectUtils.isEmpty, are skipped.
     */
    private void encrypt(Object needEncryptObject) throws IllegalAccessException {
        if (ObjectUtils.isEmpty(needEncryptObject)) {
            return;
        }
        if (needEncryptObject instanceof RestResponse) {
            Object responseObject = ((RestResponse) needEncryptObject).getResponseObject();
            doConvert(responseObject);
        } else {
            doConvert(needEncryptObject);
        }
    }


    /**
     * Collections are converted element by element. For a Map, each key goes through convert and
     * each value recurses here, so lists nested inside map values are reached too: in a Map of
     * String to List of VOs, every VO is converted.
     */
    private static void doConvert(Object obj) throws IllegalAccessException {
        if (ObjectUtils.isEmpty(obj)) {
            return;
        }
        if (obj instanceof Collection) {
            for (Object obj2 : (Collection) obj) {
                convert(obj2);
            }
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            Set keySet = map.keySet();
            for (Object key : keySet) {
                convert(key);
            }
            Collection values = map.values();
            for (Object value : values) {
                doConvert(value);
            }
        } else {
            convert(obj);
        }

    }


    /**
     * Reads only the fields declared on the object's own class, not inherited ones. List fields
     * are walked element by element before the annotation check. Annotated fields are read as
     * String and replaced with their encrypted value, while a null value stays null.
     */
    private static void convert(Object obj) throws IllegalAccessException {
        if (ObjectUtils.isEmpty(obj)) {
            return;
        }
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (List.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                List list = (List) field.get(obj);
                if (CollectionUtils.isNotEmpty(list)) {
                    for (Object o : list) {
                        convert(o);
                    }
                }
            }
            if (field.isAnnotationPresent(OpenApiEncryptField.class)) {
                field.setAccessible(true);
                // 字段值
                String fieldValue = (String) field.get(obj);
                if (!Objects.isNull(fieldValue)) {
                    OpenApiEncryptField encryptAnnotation = field.getDeclaredAnnotation(OpenApiEncryptField.class);
                    EncryptFieldSign sign = encryptAnnotation.sign();
                    String signCode = sign.getValue();
                    String encryptFieldValue = OpenApiEncryptUtil.encrypt(fieldValue, signCode);
                    field.set(obj, encryptFieldValue);
                }
            }
        }
    }


    /**
     * Returns early for null or empty values and for OwnerIdentityBaseCommand or any of its
     * supertypes. Otherwise, starting at the runtime class, it decrypts annotated String fields
     * and recurses into List elements, then moves up to the superclass.
     */
    private void decrypt(Object needDecryptObject) throws IllegalAccessException {
        if (ObjectUtils.isEmpty(needDecryptObject)
                || needDecryptObject.getClass().isAssignableFrom(OwnerIdentityBaseCommand.class)
                || needDecryptObject.getClass().isAssignableFrom(Object.class)) {
            return;
        }
        Class clazz = needDecryptObject.getClass();
        do {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (List.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    List list = (List) field.get(needDecryptObject);
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (Object obj : list) {
                            decrypt(obj);
                        }
                    }
                }
                if (field.isAnnotationPresent(OpenApiEncryptField.class)) {
                    field.setAccessible(true);
                    // 字段值
                    String fieldValue = (String) field.get(needDecryptObject);
                    if (!StringUtils.isEmpty(fieldValue)) {
                        OpenApiEncryptField encryptAnnotation = field.getDeclaredAnnotation(OpenApiEncryptField.class);
                        EncryptFieldSign sign = encryptAnnotation.sign();
                        String signCode = sign.getValue();
                        String decryptFieldValue = OpenApiEncryptUtil.decrypt(fieldValue, signCode);
                        field.set(needDecryptObject, decryptFieldValue);
                    }

                }
            }
            // The walk stops on reaching OwnerIdentityBaseCommand or one of its supertypes, so
            // fields declared there are never decrypted; for a class outside that hierarchy the
            // walk ends at Object.
            clazz = clazz.getSuperclass();
        } while (!clazz.isAssignableFrom(OwnerIdentityBaseCommand.class) && !clazz.isAssignableFrom(Object.class));
    }


}
