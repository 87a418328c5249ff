/*
 * Downloads files given either as absolute http: or ftp: URLs or as names relative to a base URL,
 * copying each response into a new temp file named after the URL's file part. HTTP requests carry
 * a Basic authorization header when a user is set. FTP requests are rebuilt with percent-encoded
 * credentials in the URL. cd() only re-resolves the base URL, and listing and deleting always
 * throw.
 */
package ingen.oasis.sd3.transport;

import ingen.oasis.sd3.ITransport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import norian.io.FileName;
import norian.io.TempFile;
import norian.util.Internet;
import norian.util.NString;

import org.apache.commons.codec.binary.Base64;

public class URLTransport implements ITransport
{
	URL url;

	String strUser;
	String strPassword;

	public void setLogin(String strUser, String strPassword)
	{
		this.strUser = strUser;
		this.strPassword = strPassword;
	}

	public URLTransport(URL url)
	{
		this.url = url;
	}

	public File getFile(String strName) throws Exception
	{
		File file;

		// The prefix test ignores case, so "http:" and "HTTP:" both match, while other schemes
		// fall through to relative resolution.
		if (strName.toUpperCase().startsWith("HTTP:"))
		{
			file = getFileHTTP(new URL(strName));
		}
		else if (strName.toUpperCase().startsWith("FTP:"))
		{
			file = getFileFTP(new URL(strName));
		}
		else
		{
			file = getFileHTTP(strName);
		}

		return file;
	}

	File getFileHTTP(String strName) throws Exception
	{
		URL urlFile = new URL(url, strName);

		return getFileHTTP(urlFile);
	}

	File getFileHTTP(URL urlFile) throws Exception
	{
		// Basic authentication sends "user:password" Base64-encoded, and only when a login is set.
		String strAuth = strUser + ":" + strPassword;
		// The bytes use the platform default charset.
		byte[] abAuth = Base64.encodeBase64(strAuth.getBytes());

		URLConnection connURL = urlFile.openConnection();
		if (strUser != null)
		{
			connURL.setRequestProperty("Authorization", "Basic " + new String(abAuth));
		}

		try (InputStream is = connURL.getInputStream())
		{
			// getFile() includes any query string, e.g. "/dir/a.csv?x=1", so characters unfit for
			// a file name are stripped before the temp file is made.
			String strFileName = urlFile.getFile();
			if (strFileName == null)
			{
				strFileName = "File.bin";
			}

			strFileName = FileName.zapBadCharacters(strFileName);

			File file = TempFile.createTempFile(strFileName);

			try (OutputStream os = new FileOutputStream(file))
			{
				byte[] bytes = new byte[1024];
				int nRead = is.read(bytes);

				// read() returns -1 at end of stream, which ends the copy.
				while (nRead > 0)
				{
					os.write(bytes, 0, nRead);
					nRead = is.read(bytes);
				}
			}
			return file;
		}
	}

	public File getFileFTP(URL urlFile) throws Exception
	{
		// For FTP, the URL needs the user/pass

		String strAuth = encode(strUser) + ":" + encode(strPassword);

		// Credentials are embedded in the URL, percent-encoded, because the FTP URL handler reads
		// and decodes them from there; with no login set it logs in anonymously.
		String strURL = "ftp://" + (strUser == null ? "" : strAuth + "@") + urlFile.getHost();

		if (urlFile.getPort() >= 0)
		{
			strURL += ":" + urlFile.getPort();
		}

		// Only host, port and path are copied, so any query string is dropped.
		if (!NString.blank(urlFile.getPath()))
		{
			strURL += urlFile.getPath();
		}

		urlFile = new URL(strURL);

		URLConnection connURL = urlFile.openConnection();

		InputStream is = connURL.getInputStream();
		String strFileName = urlFile.getFile();
		if (strFileName == null)
		{
			strFileName = "File.bin";
		}

		strFileName = FileName.zapBadCharacters(strFileName);

		File file = TempFile.createTempFile(strFileName);
		OutputStream os = new FileOutputStream(file);

		byte[] bytes = new byte[1024];
		int nRead = is.read(bytes);

		while (nRead > 0)
		{
			os.write(bytes, 0, nRead);
			nRead = is.read(bytes);
		}

		os.close();
		is.close();

		return file;
	}

	/**
	 * A null value becomes an empty string, so a missing password yields "user:".
	 */
	static String encode(String str)
	{
		// The FTP URL handler decodes only %XX escapes, so a space must not stay a plus sign.
		return str == null ? "" : Internet.url_encode(str).replace("+", "%20");
	}

	public boolean cd(String strName) throws Exception
	{
		// Same resolution rule as relative names: a trailing slash on the base keeps its last
		// segment, and without one the last segment is replaced.
		url = new URL(url, strName);

		return true;
	}

	public String getUser()
	{
		return strUser;
	}

	public String getPassword()
	{
		return strPassword;
	}

	public ArrayList<String> getDirectoryList(String strPattern) throws Exception
	{
		// Always throws, so callers cannot list directories through this transport.
		throw new Exception("getDirectoryList() not implemented for URL");
	}

	public boolean deleteFile(String strName) throws Exception
	{
		throw new Exception("deleteFile() not implemented for URL");
	}
}
