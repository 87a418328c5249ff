/*
 * Downloads the files listed under the server configuration's config-data node and loads each one
 * through ProcessFile. processFiles walks the node's "file" children and lets a FileDownloader
 * turn each into paired files. Each non-null file goes to processFile and is then cleaned up. Tray
 * notices bracket each load, and each file is committed on its own.
 */
package ingen.oasis.sd3.pricing;

import ingen.oasis.configurator.loader.ProcessFile;
import ingen.oasis.sd3.FileDownloader;
import ingen.oasis.sd3.ITransport;
import ingen.oasis.sd3.PairedFile;
import ingen.oasis.sd3.ServerConfiguration;

import ixraren.chs.Frame;
import ixraren.chs.UserContext;
import ixraren.chs.oasis.OASISTray;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;

import java.io.File;

import norian.util.NString;
import norian.xml.doc.IXMLNode;

public class ConfigDataProcessor
{
	UserContext context;
	ITransport transport;
	ServerConfiguration sc;
	IXMLNode nodeConfigData;
	CHSC_MANUFACTURERS mfg;

	public ConfigDataProcessor( UserContext context,
		CHSC_MANUFACTURERS mfg, ITransport transport,
		ServerConfiguration sc )
	{
		this.context = context;
		this.mfg = mfg;
		this.transport = transport;
		this.sc = sc;
		// Read once at construction, so processFiles sees the config-data node as it was when the
		// object was built.
		nodeConfigData = sc.getConfigData( );
	}


	public void processFiles( ) throws Exception
	{
		for ( IXMLNode nodeFile : nodeConfigData.getChildren( ) )
		{
			if ( NString.equals( nodeFile.getNodeName( ), "file" ) )
			{
				// package the file for download
				FileDownloader fd = new FileDownloader( sc );

				for ( PairedFile pf : fd.getFiles( nodeFile ) )
				{
					// get the file from the package
					File file = pf.getFile( );

					if ( file != null )
					{
						processFile( nodeFile, file );
						// Cleanup runs only after processFile returns normally; if the load
						// throws, the exception leaves processFiles before this line.
						pf.cleanup( );
					}
				}
			}
		}
	}

	public void processFile( IXMLNode nodeFile, File file ) throws Exception
	{
		OASISTray.showInformation( mfg.getManufacturerName( )
			+ " Config data Download",
			"Downloading file ..." );

		ProcessFile pf = new ProcessFile(Frame.getAFrame(), context, mfg);

		pf.process( file );
		// Committing per file keeps files that are already loaded if a later file fails.
		context.commit( );

		OASISTray.showInformation( mfg.getManufacturerName( )
			+ " Config data Download",
			"Download complete" );

	}



}
