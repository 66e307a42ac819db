/*
 * Runs SftpClientUtil against an embedded Apache MINA SSHD server with an SFTP subsystem on
 * 127.0.0.1. The server's root is a temporary folder, so uploaded files can be checked on local
 * disk. startServer builds a fresh server before each test and stopServer stops it after. The main
 * test goes through upload, list, rename, download, delete and directory checks, each step using
 * files left by the one before; the other test expects connect to fail on a wrong password.
 */
package com.melnoro.baseUtil.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** SftpClientUtil against Apache MINA SSHD's SFTP subsystem on loopback, password auth. */
public class SftpClientUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private SshServer sshd;
    private Path root;

    @Before
    public void startServer() throws Exception {
        // The server's virtual root, so remote /out/2026/12 is root/out/2026/12 on disk.
        root = tmp.newFolder("root").toPath();
        sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        // Port 0 lets the system pick a free port, which the tests read back with getPort after
        // start.
        sshd.setPort(0);
        // The host key is generated into this file inside the temporary folder.
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(tmp.getRoot().toPath().resolve("hostkey.ser")));
        // Only user "file" with password "s3cret" is accepted.
        sshd.setPasswordAuthenticator((user, password, session) -> "file".equals(user) && "s3cret".equals(password));
        sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(root));
        sshd.start();
    }

    @After
    public void stopServer() throws Exception {
        sshd.stop(true);
    }

    @Test
    public void uploadListDownloadRenameDelete() throws Exception {
        SftpClientUtil sftp = new SftpClientUtil("127.0.0.1", sshd.getPort(), "file", "s3cret");
        sftp.connect();
        // GBK bytes holding Chinese text, so the byte comparison below shows the upload stores
        // them with no charset conversion.
        byte[] gbk = "P|3|88.78\nAE009001|张三1|20.01".getBytes("GBK");
        // The target directories do not exist yet; the check below reads the file from under root,
        // so they must have been created.
        sftp.uploadStr("/out/2026/12/", gbk, "batch.txt");
        Path local = tmp.newFile("report.csv").toPath();
        Files.write(local, "a,b\n1,2\n".getBytes(StandardCharsets.UTF_8));
        // No remote file name is given; the listing below expects the local name report.csv.
        sftp.upload("/out/2026/12", local.toString());
        assertArrayEquals(gbk, Files.readAllBytes(root.resolve("out/2026/12/batch.txt")));

        List<String> names = sftp.listFiles("/out/2026/12");
        // Sorted so the comparison does not depend on the order listFiles returns.
        Collections.sort(names);
        assertEquals(Arrays.asList("batch.txt", "report.csv"), names);

        // The download and delete below use batch.done, so they depend on this rename.
        sftp.rename("/out/2026/12", "batch.txt", "batch.done");
        Path save = tmp.newFolder("save").toPath();
        sftp.download("/out/2026/12", "batch.done", save.toString());
        assertArrayEquals(gbk, Files.readAllBytes(save.resolve("batch.done")));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        sftp.downloadStr("/out/2026/12", "report.csv", out);
        assertEquals("a,b\n1,2\n", out.toString("UTF-8"));

        sftp.delete("/out/2026/12", "batch.done");
        assertEquals(Collections.singletonList("report.csv"), sftp.listFiles("/out/2026/12"));
        assertTrue(sftp.isDirExist("/out/2026"));
        // /out/2025 was never created, so it must report false.
        assertFalse(sftp.isDirExist("/out/2025"));
        sftp.disconnect();
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        SftpClientUtil sftp = new SftpClientUtil("127.0.0.1", sshd.getPort(), "file", "wrong");
        try {
            sftp.connect();
            fail("connected with a wrong password");
        } catch (com.jcraft.jsch.JSchException e) {
            // JSch reports a refused login with the message "Auth fail".
            assertTrue(e.getMessage(), e.getMessage().contains("Auth fail"));
        }
    }
}
