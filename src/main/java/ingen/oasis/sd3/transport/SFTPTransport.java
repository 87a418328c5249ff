/*
 * Fetches, deletes and lists files on an SFTP server, opening a new session for each operation and
 * closing it afterwards. The constructor rewrites the "sftp:" scheme to "ftp:" so java.net.URL can
 * parse the host, port and path, since it has no sftp handler by default. cd() only changes that
 * stored URL, which takes effect at the next connect. connect() needs a non-blank user and
 * password, then enters each directory of the URL path. Operations run only when it returns true;
 * otherwise they give null, false or an empty list.
 */
package ingen.oasis.sd3.transport;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import ingen.oasis.sd3.ITransport;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import norian.io.TempFile;
import norian.util.NString;

public class SFTPTransport implements ITransport
{
	String strURL;
	URL url;

	String strUser;
	String strPassword;

	ChannelSftp sftp;

	/**
	 * setLogin()
	 * 
	 * @param strUser
	 * @param strPassword
	 */
	public void setLogin(String strUser, String strPassword)
	{
		this.strUser = strUser;
		this.strPassword = strPassword;
	}

	/**
	 * SFTPTransport()
	 * 
	 * @param strURL
	 */
	public SFTPTransport(String strURL) throws Exception
	{
		super();

		this.strURL = strURL;

		String strURLT = NString.replace(strURL, "sftp:", "ftp:");
		url = new URL(strURLT);
	}

	/**
	 * connect()
	 * 
	 * @return bool
	 * @throws Exception
	 */
	boolean connect() throws Exception
	{
		boolean bConnected = false;

		if ((!NString.blank(strUser)) && (!NString.blank(strPassword)))
		{
			JSch jsch = new JSch();
			// The session checks the server's host key against the entries in this file under the
			// user's home directory.
			File knownHosts = new File(new File(System.getProperty("user.home"), ".ssh"), "known_hosts");
			jsch.setKnownHosts(knownHosts.getAbsolutePath());

			int nPort = 22;
			if (url.getPort() != url.getDefaultPort())
			{
				if (url.getPort() > 0)
				{
					nPort = url.getPort();
				}
			}

			Session session = jsch.getSession(strUser, url.getHost(), nPort);
			session.setPassword(strPassword);

			session.connect();

			Channel channel = session.openChannel("sftp");
			channel.connect();

			if (channel.isConnected())
			{
				sftp = (ChannelSftp) channel;

				// Set the directory to the path portion in URL. Tokenize the
				// path in case there is a directory tree
				//
				String strPath = url.getPath();
				// Each part of the path, such as "data" then "in" for "/data/in", is entered in
				// turn, relative to the login directory.
				for (String strPart : NString.tokenize(strPath, "/"))
				{
					sftp.cd(strPart);
				}

				bConnected = true;
			}
		}

		return bConnected;
	}

	/**
	 * disconnect()
	 * 
	 * @throws Exception
	 */
	void disconnect() throws Exception
	{
		if (sftp != null)
		{
			// The channel is closed before its session, and the session is reached through the
			// channel before the field is cleared.
			sftp.exit();
			sftp.disconnect();
			sftp.getSession().disconnect();

			sftp = null;
		}
	}

	/**
	 * getFile()
	 * 
	 * @param strName
	 * @return File
	 * @throws Exception
	 */
	public File getFile(String strName) throws Exception
	{
		File file = null;

		if (connect())
		{
			file = TempFile.createTempFile(strName);

			// Takes the remote name first and the local target second.
			sftp.get(strName, file.getAbsolutePath());

			disconnect();
		}

		return file;
	}

	/**
	 * deleteFile()
	 * 
	 * @param strName
	 * @return bool
	 * @throws Exception
	 */
	public boolean deleteFile(String strName) throws Exception
	{
		boolean bDeleted = false;

		if (connect())
		{
			sftp.rm(strName);

			disconnect();

			bDeleted = true;
		}

		return bDeleted;
	}

	/**
	 * cd()
	 * 
	 * @param strName
	 * @return boolean
	 * @throws Exception
	 */
	public boolean cd(String strName) throws Exception
	{
		url = new URL(url, strName);

		return true;
	}

	/**
	 * getUser()
	 * 
	 * @return String
	 */
	public String getUser()
	{
		return strUser;
	}

	/**
	 * getPassword()
	 * 
	 * @return String
	 */
	public String getPassword()
	{
		return strPassword;
	}

	/**
	 * getDirectoryList()
	 * 
	 * @param strPattern
	 * @return List
	 * @throws Exception
	 */
	public ArrayList<String> getDirectoryList(String strPattern) throws Exception
	{
		ArrayList<String> dirList = new ArrayList<String>();

		if (connect())
		{
			Vector entries = sftp.ls(strPattern);
			if (entries != null)
			{
				for (Object obj : entries)
				{
					// ls returns an untyped Vector; only the file names of directory entries are
					// kept.
					if (obj instanceof ChannelSftp.LsEntry)
					{
						ChannelSftp.LsEntry lse = (ChannelSftp.LsEntry) obj;

						dirList.add(lse.getFilename());
					}
				}
			}

			disconnect();
		}

		return dirList;
	}
}
