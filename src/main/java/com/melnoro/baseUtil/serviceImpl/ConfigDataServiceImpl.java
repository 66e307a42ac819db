/*
 * Loads every .properties file under the classpath folder /conf, from a directory or from inside a
 * jar, into a map keyed as ${key}, with values recoded to UTF-8. Keys shaped flux.<code>.Interval
 * also fill the map read by getFluxInterval. As a BeanPostProcessor it calls init after each bean
 * initializes. A static flag set only after a completed scan turns later calls into no-ops, so a
 * scan that returns early is retried on the next bean.
 */
package com.melnoro.baseUtil.serviceImpl;

import com.melnoro.baseUtil.service.ConfigDataService;
import com.melnoro.baseUtil.utils.RegExpValidator;
import com.melnoro.baseUtil.utils.StringUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarEntry;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.PriorityOrdered;
import org.springframework.stereotype.Service;

@Service
public class ConfigDataServiceImpl implements ConfigDataService,PriorityOrdered,BeanPostProcessor{

    private static final Log log = LogFactory.getLog(ConfigDataServiceImpl.class);

    /**
     * Static and shared by all instances; stays false when /conf is missing or a scan step returns
     * early.
     */
    private static boolean isInit = false;
    /**
     * 流量间隔配置 key：配置项关键字 value：时间间隔，默认单位毫秒
     */
    private Map<String, String> fluxIntervalCfgMap;

    @Resource
    private List<String> propertyList;

    /**
     * Keys are stored wrapped, e.g. db.url becomes ${db.url}; null until init runs.
     */
    private Map<String, String> propConfigMap = null;

    public ConfigDataServiceImpl() {

    }

    public void init() {
        if(!isInit) {
            propConfigMap = new HashMap<String, String>();
            fluxIntervalCfgMap = new HashMap<String, String>();
            URL confURL = ConfigDataServiceImpl.class.getResource("/conf");
            if (confURL == null) {
                log.error("找不到配置文件夹/conf");
            } else {
                String confPath = confURL.getPath();
                if (confPath.indexOf(".jar!/") == -1) {// 如果不是打成jar包，直接在文件夹里面读属性文件
                    File propfiles;
                    try {
                        propfiles = new File(confURL.toURI());
                    } catch (URISyntaxException e) {
                        log.error("URL读取异常", e);
                        return;
                    }
                    ConfigDataServiceImpl.MyFilter filter = new ConfigDataServiceImpl.MyFilter(".properties");
                    // listFiles gives null on an I/O error or a non-directory; an empty folder
                    // gives an empty array and still completes init.
                    File files[] = propfiles.listFiles(filter);
                    if (files == null) {
                        log.warn("为找到任何properties文件！！");
                        return;
                    }

                    for (File f : files) {
                        if (f != null) {
                            // listFiles order is unspecified; a key found in several files keeps
                            // the last loaded value.
                            loadInitData("/conf/" + f.getName());
                        }
                    }
                } else {
                    String jarPath = confURL.toString(); // jar:file:/xx.jar!/conf
                    try {
                        // getJarFile opens the whole jar, so every entry is scanned and filtered
                        // by the pattern.
                        Enumeration<JarEntry> jarEntrys = ((JarURLConnection) new URL(jarPath).openConnection())
                                .getJarFile().entries();
                        while (jarEntrys.hasMoreElements()) {
                            String name = jarEntrys.nextElement().getName();
                            // Only letters, underscores and dots directly under conf/ match:
                            // conf/app_cfg.properties loads, conf/db2.properties and
                            // conf/sub/x.properties do not.
                            if (RegExpValidator.match("^conf\\/+[a-zA-Z_.]+\\.properties$", name)) {
                                loadInitData("/" + name);
                            }
                        }
                    } catch (MalformedURLException e) {
                        log.error("URL读取异常", e);
                        return;
                    } catch (IOException e) {
                        log.error("IO读取异常", e);
                        return;
                    }
                }
                
                // Set even if individual files failed inside loadInitData.
                isInit = true;
            }
        }
    }
    
    /**
     * @see ConfigDataService#getFluxInterval(String)
     */
    @Override
    public int getFluxInterval(String tranCode) {
        // Needs init first, since fluxIntervalCfgMap is created there. Example:
        // flux.T01.Interval=5000 makes getFluxInterval("T01") return 5000.
        String value = this.fluxIntervalCfgMap.get(tranCode);
        if (!StringUtil.isDigital(value)) {
            return 60000;// 默认值为60秒,单位毫秒
        }
        // parseInt throws NumberFormatException for digits beyond int range.
        return Integer.parseInt(value);
    }

    @Override
    public String getValueByKey(String key) {
        // Example: PWD_SERVER_RANDOM is looked up as ${PWD_SERVER_RANDOM}.
        String newKey = "${" + key + "}";
        return this.getValueByAnnotation(newKey);
    }

    @Override
    public String getValueByAnnotation(String key) {
        // On a miss or before init the argument is echoed back, so "${x}" returns "${x}".
        if(propConfigMap != null && propConfigMap.containsKey(key)) {
            return propConfigMap.get(key);
        }
        return key;
    }

    /**
     * 加载初始化的配置文件,一个
     * @param propFile 属性文件名
     */
    private void loadInitData(String propFile) {
        log.info("开始加载配置文件" + propFile + "数据信息");
        Properties properties = new Properties();
        try (InputStream is = ConfigDataServiceImpl.class.getResourceAsStream(propFile)) {
            properties.load(is);
        } catch (IOException ex) {
            log.error("加载PM初始化数据失败", ex);
            return;
        }

        // The raw cast lets the HashMap copy the Properties entries, so setValue below changes
        // only this copy.
        Map<String, String> configMap = new HashMap<String, String>((Map) properties);
        Iterator<Map.Entry<String, String>> iterator = configMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();

            try {
                // 初始化数据转码（属性文件按UTF-8编码，按ISO-8859-1读入后转回UTF-8）
                String encode = "iso8859_1";
                // Properties.load(InputStream) reads bytes as ISO-8859-1, so re-encoding with it
                // restores the file bytes, which are then decoded as UTF-8.
                entry.setValue(new String(entry.getValue().getBytes(encode), "UTF-8"));
                this.propConfigMap.put("${" + entry.getKey() + "}", entry.getValue());
                log.info("key = ${" + entry.getKey() + "} value = " + entry.getValue());
                String item[] = entry.getKey().split("\\.");
                // flux.T01.Interval splits to [flux, T01, Interval] and stores T01; matching
                // ignores case, extra parts are ignored, and two-part keys are skipped.
                if ("flux".equalsIgnoreCase(item[0]) && item.length > 2) {
                    if ("Interval".equalsIgnoreCase(item[2])) {
                        this.fluxIntervalCfgMap.put(item[1], entry.getValue());
                    }
                }
            } catch (UnsupportedEncodingException e) {
                log.error("PM初始化数据加载时转码错误");
                return;
            }
        }

        log.info("成功加载配置文件" + propFile + "数据,并进行转码");
    }

    /*以下声明周期管理 与 spring框架相关*/
    @Override
    public int getOrder() {
        return Integer.MAX_VALUE;  //取最大值，最后执行
    }

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
        return bean;
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        // Runs for every post-processed bean; after a completed scan, isInit returns at once.
        init();
        return bean;
    }

    static class MyFilter implements FilenameFilter {

        // 文件扩展名，区分大小写
        private String type;

        // 设置文件的扩展名，如.properties
        public MyFilter(String type) {
            this.type = type;
        }

        /**
         * Suffix test only, dir ignored: app.properties.bak fails.
         */
        public boolean accept(File dir, String name) {
            // 只定义自己想要的文件
            return name.endsWith(type);
        }
    }

}
