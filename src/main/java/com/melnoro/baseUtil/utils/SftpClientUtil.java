/*
 * Wraps one JSch SFTP session for uploading, downloading, listing, renaming and deleting remote
 * files. The constructor only stores credentials. connect must run first, because every transfer
 * method uses the sftp channel it sets; disconnect closes the channel and the session. Most
 * methods cd into a remote directory before acting on a bare file name, so the working directory
 * carries over between calls and one instance should not be shared across threads.
 */
package com.melnoro.baseUtil.utils;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SftpClientUtil {
    private static final Log logger = LogFactory.getLog(SftpClientUtil.class);
	/**
	 * Once connect succeeds, sftp and channel refer to the same opened channel; all three stay
	 * null until then.
	 */
	ChannelSftp sftp = null;
    Session session = null;
    Channel channel =null;
    
    private String host = "";
    private int port = 0;
    private String username = "";
    private String password = "";

    public SftpClientUtil(String host, int port, String username, String password) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }
    
    public void connect() throws Exception {
        JSch jsch = new JSch();
        Session sshSession = jsch.getSession(username, host, port);
        logger.debug(SftpClientUtil.class+"Session created.");
        sshSession.setPassword(password);
        Properties sshConfig = new Properties();
        // The server's host key is accepted without comparing it to known hosts.
        sshConfig.put("StrictHostKeyChecking", "no");
        sshSession.setConfig(sshConfig);
        // Waits up to 20000 ms for the SSH connection.
        sshSession.connect(20000);// timeout
        logger.debug(SftpClientUtil.class+" Session connected.");
        
        logger.debug(SftpClientUtil.class+" Opening Channel.");
		Channel channel;
		try {
			channel = sshSession.openChannel("sftp");
			channel.connect();
		} catch (Exception e) {
			// The fields are not yet set at this point, so disconnect could not reach this
			// session; closing it here keeps a failed channel open from leaving a live SSH
			// connection.
			sshSession.disconnect();
			throw e;
		}
        sftp = (ChannelSftp) channel;

        this.channel = channel;
        this.session = sshSession;
        logger.debug(SftpClientUtil.class+" Connected to " + host + ".");
    }

    public void disconnect() throws Exception {
    	// Each part is null-checked, so disconnect can be called even if connect never succeeded.
    	if(sftp != null){
	    	if (sftp.isConnected()) {
	    		sftp.disconnect();
	        } else if (sftp.isClosed()) {
	        	logger.debug(SftpClientUtil.class+" sftp is closed already");
	        }
    	}
        if(channel != null){
        	channel.disconnect();
        }
        if(session != null){
        	session.disconnect();
        }
    }
    /**
     * 将本地文件上传到sftp上
     * @param directory
     * @param uploadFile
     * @throws Exception
     */
    public void upload(String directory, String uploadFile) throws Exception {
        // mkdirs creates any missing parts of the path; the file is then written into directory
        // under the local file's own name.
        mkdirs(directory);
        sftp.cd(directory);
        File file = new File(uploadFile);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
			sftp.put(fis, file.getName());
		} catch (Exception e) {
			throw e;
		}finally{
			if(fis != null){
				try {
					fis.close();
				} catch (Exception e) {
					throw e;
				}
			}
		}
    }

    /**
     * 将本地文件以新文件名上传到sftp上
     * @param directory
     * @param uploadFile
     * @param filenewname
     * @throws Exception
     */
    public void uploadAndChangeName(String directory, String uploadFile,String filenewname) throws Exception {
        mkdirs(directory);
        sftp.cd(directory);
        File file = new File(uploadFile);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
			// Works like upload, except that the remote name is filenewname rather than the local
			// name.
			sftp.put(fis, filenewname);
		} catch (Exception e) {
			throw e;
		}finally{
			if(fis != null){
				try {
					fis.close();
				} catch (Exception e) {
					throw e;
				}
			}
		}
    }
    /**
     * 将字节内容上传到sftp上
     * @param directory
     * @param content
     * @param fileName
     * @throws Exception
     */
    public void uploadStr(String directory, byte[] content, String fileName) throws Exception {
        mkdirs(directory);
        sftp.cd(directory);
        InputStream is = null;
        try {
            is = new ByteArrayInputStream(content);
			// The bytes are written as they are; any text encoding is chosen by the caller.
			sftp.put(is, fileName);
		} catch (Exception e) {
			throw e;
		}finally{
			if(is != null){
				try {
					is.close();
				} catch (Exception e) {
					throw e;
				}
			}
		}
    }
    /**
     * 创建上传目录
     * @param sftpDirPath
     * @throws Exception
     */
    public void mkdirs(String sftpDirPath) throws Exception{
    	// Starts from the root and walks one path component at a time, creating each missing one.
    	// For example, "/a//b/" splits into "", "a", "", "b"; the empty parts are skipped, so the
    	// walk ends in /a/b. A relative path is also taken from the root.
    	cd("/");
    	String [] pathArry = sftpDirPath.split("/");
    	String path = "";
    	for(String p: pathArry){
			path = p;
			if(!path.equals("")){
				// If a component exists but is not a directory, isDirExist returns false and mkdir
				// then fails with an SftpException.
				if(isDirExist(path))
					cd(path);
				else {
					sftp.mkdir(path);
					sftp.cd(path);
				}
			}
		}
    }
    
    /**
     * 判断路径是否存在
     * @param directory
     * @return 存在true不存在false
     */
    public boolean isDirExist(String directory) {
		boolean isDirExistFlag = false;
		try {
			// lstat does not follow symbolic links, so a link is judged by its own attributes. A
			// missing path gives false; any other SFTP error is rethrown unchecked.
			SftpATTRS sftpATTRS = sftp.lstat( directory );
			isDirExistFlag = true;
			return sftpATTRS.isDir();
		} catch (SftpException e) {
			if (e.id == ChannelSftp.SSH_FX_NO_SUCH_FILE) {
				isDirExistFlag = false;
			} else {
				throw new RuntimeException(e);
			}
		}
		return isDirExistFlag;
	}
    
    public void uploadByDirectory(String localDirectory, String directory) throws Exception {
        List<String> uploadFileList = listLocalFiles(localDirectory);
        // listLocalFiles returns null when the local path cannot be listed, and that case becomes
        // a FileNotFoundException here.
        if (uploadFileList == null) {
            throw new FileNotFoundException(localDirectory);
        }
        Iterator<String> it = uploadFileList.iterator();

        while (it.hasNext()) {
            String uploadFile = it.next().toString();
            // Each entry is a full local path, and upload runs mkdirs again for every file.
            upload(directory, uploadFile);
        }
    }

    public void download(String directory, String downloadFile,String saveDirectory) throws Exception {
        // The local path is saveDirectory, two slashes and the remote name, e.g. "/tmp" and
        // "a.txt" give "/tmp//a.txt"; the local file is created before the transfer starts.
        String saveFile = saveDirectory + "//" + downloadFile;
        sftp.cd(directory);
        File file = new File(saveFile);
        OutputStream fos = new FileOutputStream(file);
        try {
            sftp.get(downloadFile, fos);
        } finally {
            fos.close();
        }
    }
    /**
     * 获取文件流
     * @param directory	文件路径
     * @param downloadFile	文件名字
     * @param out
     * @throws Exception
     */
    public void downloadStr(String directory, String downloadFile,OutputStream out) throws Exception {
        sftp.cd(directory);
        // The output stream is written but not closed; the caller owns it.
        sftp.get(downloadFile, out);
    }

    public void downloadByDirectory(String directory, String saveDirectory) throws Exception {
        List<String> downloadFileList = listFiles(directory);
        Iterator<String> it = downloadFileList.iterator();

        while (it.hasNext()) {
            String downloadFile = it.next().toString();
            // Only names that contain a dot are downloaded, which passes over extension-less
            // entries, whether they are directories or files.
            if(downloadFile.toString().indexOf(".")>=0){
            	 download(directory, downloadFile, saveDirectory);
            }
           
        }
    }

    public void delete(String directory, String deleteFile) throws Exception {
        sftp.cd(directory);
        sftp.rm(deleteFile);
    }
    
    public void deleteByDirectory(String directory) throws Exception {
        List<String> deleteFileList = listFiles(directory);
        Iterator<String> it = deleteFileList.iterator();

        while (it.hasNext()) {
            String deleteFile = it.next().toString();
            // Uses the same dot filter as downloadByDirectory, so only names with a dot are
            // removed.
            if(deleteFile.toString().indexOf(".")>=0){
                delete(directory, deleteFile);
            }
        }
    }

    public List<String> listFiles(String directory) throws Exception {
        List<String> fileNameList = new ArrayList<String>();
        // ls returns ChannelSftp.LsEntry items; the result holds bare names, directories included,
        // without the directory prefix.
        Vector fileList = sftp.ls(directory);
        Iterator it = fileList.iterator();

        while (it.hasNext()) {
            String fileName = ((ChannelSftp.LsEntry) it.next()).getFilename();
            //需要将.忽略
            if (".".equals(fileName) || "..".equals(fileName) || ".gnome2".equals(fileName)) {
                continue;
            }
            fileNameList.add(fileName);
        }
        return fileNameList;
    }
    
    /**
     * Static, so it needs no connection; returns absolute paths of the directory's entries,
     * subdirectories included, or null when the path cannot be listed as a directory.
     */
    public static List<String> listLocalFiles(String directory) throws Exception {
        List<String> fileNameList = new ArrayList<String>();
        File dirFile = new File(directory);
        File[] contents = dirFile.listFiles();
        if(contents == null){
        	fileNameList = null;
        }else{
        	for(File file : contents){
        		if(file != null){
        			if(!".".equals(file.getName()) && !"..".equals(file.getName()) && !".gnome2".equals(file.getName())){
        				fileNameList.add(file.getAbsolutePath());
        			}
        		}
        	}
        }
        return fileNameList;
    }

    public void rename(String directory, String oldFileNm,String newFileNm) throws Exception{
    	// Both names are resolved relative to directory after the cd.
    	sftp.cd(directory);
		sftp.rename(oldFileNm,newFileNm);
    }
    /**
     * 切换目录
     * @param directory
     * @throws Exception
     */
    public void cd(String directory) throws Exception{
    	sftp.cd(directory);
    }
    /**
     * 获取指定文件流
     * @param directory
     * @throws Exception
     */
    public InputStream get(String directory) throws Exception{
    	// The argument is a file path, resolved against the current remote directory; the caller
    	// must close the returned stream.
    	InputStream streatm = sftp.get(directory);
    	return streatm;
    }
    
    
    /**
     * Sample run that connects, writes GBK-encoded text as test.sql into a nested remote directory
     * with uploadStr, and disconnects.
     */
    public static void main(String[] args) throws Exception {
    	 String input = "P|3|88.78\nAE009001|62258801074440521|张三1|20.01|摘要1|备注1\nAE009002|62258801074440522|张三2|30.71|摘要2|备注2\nAE009003|62258801074440523|张三3|30.07|摘要3|备注3\n########";
    
           SftpClientUtil sftp = new SftpClientUtil("192.168.1.102", 22, "file", "PASSWORD");
           sftp.connect();
           	// mkdirs skips empty components, so the doubled and trailing slashes in this path have
           	// no effect.
           	sftp.uploadStr("/home/file/test/test/test//test/", input.getBytes("GBK"), "test.sql");
           sftp.disconnect();
    }

}
