/*
 * Converts model objects to and from XML with JAXB's static helpers, following each class's
 * annotations.
 */
package com.fenletra.weixin.util;

import javax.xml.bind.JAXB;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * XML工具类，按模型的JAXB注解转换
 */
public class XmlUtils {

    public static String toXml(Object obj) {
        StringWriter writer = new StringWriter();
        JAXB.marshal(obj, writer);
        return writer.toString();
    }

    /**
     * Failures surface as unchecked JAXB exceptions.
     */
    public static <T> T fromXml(String xml, Class<T> clazz) {
        return JAXB.unmarshal(new StringReader(xml), clazz);
    }
}
