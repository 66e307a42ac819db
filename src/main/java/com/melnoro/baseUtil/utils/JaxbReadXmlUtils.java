/*
 * Turns XML into objects of a caller-given class with JAXB, from a string, a file path or an open
 * stream. Each method builds a fresh JAXBContext and Unmarshaller for the class on every call,
 * unmarshals, and casts the result to T. JAXB and I/O errors pass through to the caller unchanged.
 */
package com.melnoro.baseUtil.utils;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class JaxbReadXmlUtils {
 
    /** 
     * xml字符串转化为java对象 
     * @param clazz 对象类型 
     * @param xml xml字符串 
     * @return 
     * @throws JAXBException
     */  
    @SuppressWarnings("unchecked")
	public static <T> T xmlToBean(Class<T> clazz, String xml) throws JAXBException,UnsupportedEncodingException {  
        T obj = null;  
        try {  
            JAXBContext jc = JAXBContext.newInstance(clazz);   
            Unmarshaller u = jc.createUnmarshaller();  
            // The string is encoded as UTF-8 bytes before parsing, so any encoding named in the
            // XML declaration should agree with UTF-8.
            obj = (T) u.unmarshal(new ByteArrayInputStream(xml.getBytes("UTF-8")));  
        } catch (JAXBException e) {  
            throw e;  
        }   
        return obj;  
    }  
   
    /************************************* 
     * 解析XML到Java对象 
     * @param config  XML文件路径,可含MessageFormat占位符 
     * @param arguments  XML初始参数 
     * @return 
     */  
    @SuppressWarnings("unchecked")  
    public static <T> T readConfig(Class<T> clazz,String config,Object...arguments) throws IOException, JAXBException   
    {  
        T obj = null;  
        InputStream is = null;  
          
        try {  
            // Placeholders are filled only when arguments are given, e.g. "conf/{0}.xml" with
            // "app" becomes "conf/app.xml"; with none the path is used verbatim, so quotes in it
            // are not treated as MessageFormat escapes.
            if(arguments.length > 0)   
            {  
                config = MessageFormat.format(config, arguments);  
            }  
              
            JAXBContext jc = JAXBContext.newInstance(clazz);  
            Unmarshaller u = jc.createUnmarshaller();  
            is = new FileInputStream(config);  
            obj = (T) u.unmarshal(is);  
        } catch (IOException e) {  
            throw e;  
        } catch (JAXBException e) {  
            throw e;  
        } finally {  
            // Closing in finally releases the file whether parsing succeeds or fails; is is still
            // null if the context or unmarshaller could not be created.
            if(is != null) is.close();  
            is = null;  
        }  
        return obj;  
    }  
      
    @SuppressWarnings("unchecked")  
    public static <T> T readConfigFromStream(Class<T> clazz,InputStream config) throws JAXBException   
    {  
        T obj = null;  
          
        try {  
            JAXBContext jc = JAXBContext.newInstance(clazz);  
            Unmarshaller u = jc.createUnmarshaller();  
            // The stream is left open; closing it is the caller's job.
            obj = (T) u.unmarshal(config);  
        }   
        catch(JAXBException e){  
            throw e;  
        }  
        return obj;  
    }  
    public static void main(String[] args) throws JAXBException, UnsupportedEncodingException   
    {  
    }  
  
}
