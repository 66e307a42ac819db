/*
 * Builds one AnnotationConfigApplicationContext for the whole class. Before the scan, the test
 * creates an RSA key pair in a PKCS12 file with the JDK's keytool, copies it into the class-path
 * conf directory, and registers a DbTestMapper bean by hand over a shared H2 UnpooledDataSource.
 * stopContext closes the context and deletes the copied .pfx. The tests only read beans from the
 * context. monitorStatusFollowsDatabase points the data source at a dead URL and restores it in
 * finally, so the database works again once it ends.
 */
package com.melnoro.baseUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.melnoro.baseUtil.controller.MonitorController;
import com.melnoro.baseUtil.persist.mapper.DbTestMapper;
import com.melnoro.baseUtil.pwd.PwdDecryptionApi;
import com.melnoro.baseUtil.service.ConfigDataService;
import com.melnoro.baseUtil.serviceImpl.ConfigDataServiceImpl;
import com.melnoro.baseUtil.utils.PropertiesUtil;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.session.SqlSessionManager;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

/**
 * The library in one Spring context scanning com.melnoro.baseUtil over the test's conf/*.properties
 * (ConfigDataServiceImpl loads them once per JVM): settings, @MyValue, password decryption with a
 * .pfx made by keytool, and /monitor/status over MyBatis on an in-process H2 database.
 */
public class SpringWiringTest {
    private static final String PFX_PASS = "test-pfx-pass"; // as in conf/config.properties
    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections; UnpooledDataSource
     * opens a new connection for each request, so without it the database would be gone once a
     * connection closed.
     */
    private static final UnpooledDataSource dataSource =
            new UnpooledDataSource("org.h2.Driver", "jdbc:h2:mem:melnoro;DB_CLOSE_DELAY=-1", "sa", "");
    private static AnnotationConfigApplicationContext ctx;
    private static File pfx;

    @BeforeClass
    public static void startContext() throws Exception {
        Path tmp = Files.createTempDirectory("melnoro-pfx");
        // keytool comes from the running JDK's java.home. The key gets alias "pwd", which is later
        // read from the keystore, and the same password serves for both the store and the key.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "pwd", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=melnoro-test", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", tmp.resolve("pwd.pfx").toString(),
                "-storepass", PFX_PASS, "-keypass", PFX_PASS, "-noprompt").inheritIO().start();
        // keytool must exit with 0, or the context is never built.
        assertEquals(0, keytool.waitFor());
        // PwdDecryptionApi finds the .pfx as a class path resource: put it beside the conf files.
        pfx = new File(new File(ConfigDataServiceImpl.class.getResource("/conf").toURI()), "pwd-test.pfx");
        // REPLACE_EXISTING overwrites a .pfx left behind by an earlier run instead of failing.
        Files.copy(tmp.resolve("pwd.pfx"), pfx.toPath(), StandardCopyOption.REPLACE_EXISTING);

        ctx = new AnnotationConfigApplicationContext();
        ctx.registerBean("dbTestMapper", DbTestMapper.class, () -> {
            // The MyBatis Configuration knows only DbTestMapper and runs over the shared
            // dataSource, so changes to its URL reach the mapper.
            Configuration cfg = new Configuration(new Environment("test", new JdbcTransactionFactory(), dataSource));
            cfg.addMapper(DbTestMapper.class);
            return SqlSessionManager.newInstance(new SqlSessionFactoryBuilder().build(cfg)).getMapper(DbTestMapper.class);
        });
        ctx.scan("com.melnoro.baseUtil");
        ctx.refresh();
    }

    @AfterClass
    public static void stopContext() {
        ctx.close();
        // The copied .pfx is deleted so the key pair does not stay in the class-path conf
        // directory.
        pfx.delete();
    }

    @Test
    public void settingsFromConfFiles() {
        ConfigDataService config = ctx.getBean(ConfigDataService.class);
        assertEquals("测试商户", config.getValueByKey("MERCHANT_NAME"));
        // A ${...} placeholder is resolved against the same settings as a plain key.
        assertEquals("30000", config.getValueByAnnotation("${flux.TC1001.Interval}"));
        // getFluxInterval gives 30000 for TC1001, whose value is set, and falls back to 60000 when
        // the value is not a number or is missing.
        assertEquals(30000, config.getFluxInterval("TC1001"));
        assertEquals(60000, config.getFluxInterval("TD1001")); // not a number
        assertEquals(60000, config.getFluxInterval("TN1001")); // not set
        // A key that is not set comes back as its own placeholder text, not as null.
        assertEquals("${NOT_SET}", config.getValueByKey("NOT_SET"));
        assertEquals("/out/批次", PropertiesUtil.get("batch.dir"));
    }

    @Test
    public void passwordDecryptedWithPfxAndServerRandom() throws Exception {
        // What a client does: a 16-byte random RC sent RSA-encrypted with the certificate, and the
        // password 3DES-CBC encrypted with key RS[0..12)+RC[0..12) and IV RS[12..16)+RC[12..16).
        byte[] rc = new byte[16];
        // A fresh random value on each run shows that the decryption does not rely on a fixed RC.
        new SecureRandom().nextBytes(rc);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(pfx)) {
            ks.load(in, PFX_PASS.toCharArray());
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, ks.getCertificate("pwd").getPublicKey());
        String clientRandom = Base64.getEncoder().encodeToString(rsa.doFinal(rc));
        // RS must hold at least 16 bytes, since the copies below read it up to index 16.
        byte[] rs = Base64.getDecoder().decode("MDEyMzQ1Njc4OWFiY2RlZg==");
        // The 24-byte 3DES key is 12 bytes of RS plus 12 bytes of RC. The 8-byte IV is 4 bytes of
        // each.
        byte[] key = new byte[24];
        byte[] iv = new byte[8];
        System.arraycopy(rs, 0, key, 0, 12);
        System.arraycopy(rc, 0, key, 12, 12);
        System.arraycopy(rs, 12, iv, 0, 4);
        System.arraycopy(rc, 12, iv, 4, 4);
        Cipher des = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
        String passwordEncrypt = Base64.getEncoder().encodeToString(des.doFinal("Pay#2026".getBytes(StandardCharsets.US_ASCII)));

        PwdDecryptionApi api = ctx.getBean(PwdDecryptionApi.class);
        assertEquals("Pay#2026", api.getPlain(passwordEncrypt, clientRandom));
        try {
            // RC padded to 256 bytes has the length of a 2048-bit RSA ciphertext, but it was never
            // encrypted with the key.
            api.getPlain(passwordEncrypt, Base64.getEncoder().encodeToString(Arrays.copyOf(rc, 256)));
            fail("a client random not encrypted with the certificate was accepted");
        } catch (IllegalArgumentException expected) {
            // RSA decryption fails
        }
    }

    @Test
    public void monitorStatusFollowsDatabase() throws Exception {
        // standaloneSetup serves only this controller bean taken from the context, with no other
        // web configuration.
        MockMvc mvc = MockMvcBuilders.standaloneSetup(ctx.getBean(MonitorController.class)).build();
        // The health endpoint must answer 200 while the H2 database is reachable.
        mvc.perform(get("/monitor/status")).andExpect(status().isOk());
        String url = dataSource.getUrl();
        // The new URL takes effect on the next request, because UnpooledDataSource opens a fresh
        // connection each time.
        dataSource.setUrl("jdbc:h2:tcp://127.0.0.1:1/mem:gone"); // nothing answers there
        try {
            MvcResult down = mvc.perform(get("/monitor/status")).andExpect(status().isServiceUnavailable()).andReturn();
            // The response body, also used as the assertion message, must mention "Connection"
            // from the failed connect.
            assertTrue(down.getResponse().getContentAsString(), down.getResponse().getContentAsString().contains("Connection"));
        } finally {
            dataSource.setUrl(url);
        }
        // After the URL is restored, the same endpoint answers 200 again.
        mvc.perform(get("/monitor/status")).andExpect(status().isOk());
    }
}
