package ingen.oasis.sd3.transport;

import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPConnectMode;
import com.enterprisedt.net.ftp.FTPTransferType;

import ingen.oasis.sd3.ITransport;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import norian.io.TempFile;
import norian.util.Debug;
import norian.util.NString;

/**
 * Transport over plain FTP; each operation opens its own connection and closes it before
 * returning.
 */
public class FTPTransport implements ITransport
{
	String strURL;
	URL url;

	String strUser;
	String strPassword;

	FTPClient ftp;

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
	 * FTPTransport()
	 * 
	 * @param strURL
	 */
	public FTPTransport(String strURL) throws Exception
	{
		super();

		this.strURL = strURL;
		url = new URL(strURL);
	}

	/**
	 * connect()
	 * 
	 * @return bool
	 * @throws Exception
	 */
	public boolean connect() throws Exception
	{
		boolean bConnected = false;

		// The password is masked here so it never reaches the console output.
		System.out.println("FTP host: " + url.getHost() + ", user:" + strUser + ", pass:***");

		ftp = new FTPClient(url.getHost());
		ftp.user(strUser);
		ftp.password(strPassword);
		// Binary mode keeps file bytes unchanged; passive mode has the client open the data
		// connection.
		ftp.setType(FTPTransferType.BINARY);
		ftp.setConnectMode(FTPConnectMode.PASV);

		// Set the directory to the path portion in URL. Tokenize the path in
		// case there is a directory tree
		//
		String strPath = url.getPath();
		// Each path segment is entered in turn, so a nested path like /a/b becomes chdir("a") then
		// chdir("b").
		for (String strPart : NString.tokenize(strPath, "/"))
		{
			ftp.chdir(strPart);
		}

		// Reaching this line means every step above succeeded; any failure throws instead of
		// returning false.
		bConnected = true;

		return bConnected;
	}

	/**
	 * disconnect()
	 * 
	 * @throws Exception
	 */
	public void disconnect() throws Exception
	{
		if (ftp != null)
		{
			try
			{
				ftp.quit();
			}
			catch (Exception ex)
			{
				Debug.getInstance().log(ex);
			}
			// Cleared even when quit() fails, so the next connect() always starts a fresh client.
			ftp = null;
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

			// The local path comes first and the remote name second.
			ftp.get(file.getAbsolutePath(), strName);

			disconnect();
		}

		return file;
	}

	/**
	 * deleteFile()
	 * 
	 * @param strName
	 * @return boolean
	 * @throws Exception
	 */
	public boolean deleteFile(String strName) throws Exception
	{
		boolean bDeleted = false;

		if (connect())
		{
			ftp.delete(strName);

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
		// Resolved against the current URL: a name without a leading slash is relative to the
		// current directory.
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
			String[] astrEntries = ftp.dir(strPattern);
			if (astrEntries != null)
			{
				for (String strEntry : astrEntries)
				{
					dirList.add(strEntry);
				}
			}

			disconnect();
		}

		return dirList;
	}
}
