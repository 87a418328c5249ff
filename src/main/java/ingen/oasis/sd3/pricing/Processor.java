/*
 * Loads manufacturer price files named under the configuration's pricing node into the territory's
 * quotes parts list. processFiles fetches each "file" child through FileDownloader and passes each
 * non-null file to processFile. processFile opens the file as an ITable, gets or creates the list
 * with getList, and reads every row into a ListManager. The columns it reads are set by the node's
 * "map" children, and each row is saved and committed on its own. The same map defines the list's
 * levels when the list is first created.
 */
package ingen.oasis.sd3.pricing;

import ingen.oasis.sd3.FileDownloader;
import ingen.oasis.sd3.ITable;
import ingen.oasis.sd3.ITransport;
import ingen.oasis.sd3.PairedFile;
import ingen.oasis.sd3.ServerConfiguration;
import ingen.oasis.sd3.TableFactory;

import ixraren.chs.UserContext;
import ixraren.chs.oasis.OASISTray;
import ixraren.chs.plu.loader.ListManager;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.CHSC_MANUFACTURER_PARTS_LIST;
import ixraren.util.StringExtras;

import java.io.File;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;

import norian.util.NString;
import norian.xml.doc.IXMLNode;

public class Processor
{
	UserContext context;
	ITransport transport;
	ServerConfiguration sc;
	IXMLNode nodePricing;
	CHSC_MANUFACTURERS mfg;

	public Processor( UserContext context,
		CHSC_MANUFACTURERS mfg, ITransport transport,
		ServerConfiguration sc )
	{
		this.context = context;
		this.mfg = mfg;
		this.transport = transport;
		this.sc = sc;
		// Cached at construction; processFiles iterates this node's children.
		nodePricing = sc.getPricing( );
	}


	public void processFiles( ) throws Exception
	{
		for ( IXMLNode nodeFile : nodePricing.getChildren( ) )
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
						pf.cleanup( );
					}
				}
			}
		}
	}

	/**
	 * Returns the quotes parts list for the manufacturer and the context's territory, creating one
	 * when none exists. Only a new list gets levels from the map: each "level" child is numbered
	 * in order from 1 and named by its "name" attribute. The first level with overageable "Y" gets
	 * code 1, and the first with basecalc "Y" gets code 4. For example, level A (overageable Y)
	 * and level B (overageable Y, basecalc Y) give A = 1 with code 1 and B = 2 with code 4.
	 */
	CHSC_MANUFACTURER_PARTS_LIST getList(
		UserContext context, CHSC_MANUFACTURERS mfg, IXMLNode nodeMap )
	throws SQLException
	{
		CHSC_MANUFACTURER_PARTS_LIST list =
			CHSC_MANUFACTURER_PARTS_LIST.getQuotesPartsList(
				context, mfg, context.getAssignedTerritoryID( ));

		if ( list == null )
		{
			list = new CHSC_MANUFACTURER_PARTS_LIST( context, mfg, "new",
				"Auto Created" );

			// A new list starts and ends at the same database time.
			list.setEffectiveEnd( context.getDBTime( ) );
			list.setEffectiveStart( context.getDBTime( ) );

			// Only "level" children advance this counter, so part-number or description entries in
			// the map do not shift level numbers.
			int nLevel = 1;
			boolean bHasOverageable = false;
			boolean bHasBaseCalc = false;

			for ( IXMLNode node : nodeMap.getChildren( ) )
			{
				String strName = node.getNodeName( );
				if ( strName != null )
				{
					if ( strName.equalsIgnoreCase( "level" ) )
					{
						String strLevelName = node.getAttributeValue( "name" );
						list.setLevelName( nLevel, strLevelName );

						// overageable
						String strYorN = node.getAttributeValue( "overageable" );
						if ( StringExtras.isEqualNULL( strYorN, "Y" ) )
						{
							// Later levels that also say "Y" are skipped, so at most one level
							// receives code 1.
							if ( !bHasOverageable )
							{
								list.setLevelCode( nLevel, 1 );
								bHasOverageable = true;
							}
						}

						// basecalc
						strYorN = node.getAttributeValue( "basecalc" );
						if ( StringExtras.isEqualNULL( strYorN, "Y" ) )
						{
							if ( !bHasBaseCalc )
							{
								list.setLevelCode( nLevel, 4 );
								bHasBaseCalc = true;
							}
						}
						nLevel++;
					}
				}
			}
			// Only a newly built list is activated; an existing one is left as found.
			list.activate( context );
		}
		else
		{
			// An existing list keeps its levels; only its description is refreshed with the
			// database time.
			list.setDescription( "Updated: " + context.getDBTime( ) );
		}
		// Both the new and the existing list are saved before being returned.
		list.save( context.getAnyConnection( ) );
		return list;
	}


	public void processFile( IXMLNode nodeFile, File file ) throws Exception
	{

		OASISTray.showInformation( mfg.getManufacturerName( )
			+ " Price Download",
			"Downloading file ..." );

		System.out.println( new Date( ) + " " +
			mfg.getManufacturerName( )
				+ " Price Download - Downloading file ..." );


		// When no table is produced, the method returns without reading rows or showing "Download
		// complete".
		ITable table = TableFactory.getInstance( ).getTable( sc, nodeFile, file );

		if ( table != null )
		{
			OASISTray.showInformation( mfg.getManufacturerName( )
				+ " Price Download",
				"Applying updates from file ..." );

			System.out.println( new Date( ) + " " +
				mfg.getManufacturerName( )
					+ " Price Download - Applying updates from file ..." );

			// Headers are assumed only when the attribute is exactly "Y"; a missing or different
			// value means no header row.
			table.setHasHeaders( NString.equals(
				nodeFile.getAttributeValue( "hasheaders" ), "Y" ) );

			// The same map node drives both level creation in getList and the column reads for
			// each row below.
			IXMLNode nodeMap = nodeFile.getNodeAtPath( "map" );

			CHSC_MANUFACTURER_PARTS_LIST list = getList( context, mfg, nodeMap );

			// One ListManager is reused for the whole file: each row's values are set on it, then
			// saved.
			ListManager lm = new ListManager( context, list );

			int nProgress = 0;
			int nTotalProgress = 0;
			int nProgressThreshold = 1000;

			while( table.next( ))
			{
				// Every map child is checked for each row, and names matching no branch are
				// skipped. The child node itself is passed to the table getters to say which
				// column to read.
				for ( IXMLNode node : nodeMap.getChildren( ) )
				{
					String strName = node.getNodeName( );
					if ( strName != null )
					{
						if ( strName.equalsIgnoreCase( "partnumber" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setPartNumber( strValue );
						}
						else if ( strName.equalsIgnoreCase( "description" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setDescription( strValue );
						}
						else if ( strName.equalsIgnoreCase( "level" ) )
						{
							// Price and commission come from optional child nodes; a missing child
							// passes null to setPrice for that level.
							String strLevelName = node.getAttributeValue( "name" );
							IXMLNode nodePrice = node.getNodeAtPath( "price" );
							BigDecimal bdPrice = null;
							if ( nodePrice != null )
							{
								bdPrice = table.getBigDecimalValue( nodePrice );
							}
							IXMLNode nodeCommission = node.getNodeAtPath( "commission" );
							BigDecimal bdCommission = null;
							if ( nodeCommission != null )
							{
								bdCommission = table.getBigDecimalValue( nodeCommission );
							}
							lm.setPrice( strLevelName, bdPrice, bdCommission );
						}
						else if ( strName.equalsIgnoreCase( "effectiveend" ) )
						{
							Date date = table.getDateValue( node );
							lm.setEffectiveEnd( date );
						}
						else if ( strName.equalsIgnoreCase( "finish" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setFinish( strValue );
						}
						else if ( strName.equalsIgnoreCase( "mfgpartnumber" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setMFGPartNumber( strValue );
						}
						else if ( strName.equalsIgnoreCase( "mfgbrand" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setMFGBrand( strValue );
						}
						else if ( strName.equalsIgnoreCase( "mfgquote" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setMFGQuote( strValue );
						}
						else if ( strName.equalsIgnoreCase( "overagesplit" ) )
						{
							BigDecimal bd = table.getBigDecimalValue( node );
							lm.setOverageSplit( bd );
						}
						else if ( strName.equalsIgnoreCase( "program" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setProgram( strValue );
						}
						else if ( strName.equalsIgnoreCase( "sku" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setSKU( strValue );
						}
						else if ( strName.equalsIgnoreCase( "stock" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setStock( strValue );
						}
						else if ( strName.equalsIgnoreCase( "substitutionnotes" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setSubstitutionNotes( strValue );
						}
						else if ( strName.equalsIgnoreCase( "upc" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setUPC( strValue );
						}
						else if ( strName.equalsIgnoreCase( "voltage" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setVoltage( strValue );
						}
						else if ( strName.equalsIgnoreCase( "wlamp" ) )
						{
							String strValue = table.getStringValue( node );
							lm.setWLamp( strValue );
						}
						else if ( strName.equalsIgnoreCase( "book" ) )
						{
							// The text is parsed as a double before becoming a BigDecimal, so
							// "12.30" yields 12.3, and text that does not parse throws and stops
							// the file.
							BigDecimal bdBook = BigDecimal.valueOf(
								Double.parseDouble( table.getStringValue( node )));
							lm.setBookPrice(bdBook);
						}
						else if ( strName.equalsIgnoreCase( "bookcomm" ) )
						{
							BigDecimal bdBookComm = BigDecimal.valueOf(
								Double.parseDouble( table.getStringValue( node )));
							lm.setBookCommission(bdBookComm);
						}
					}
				}

				lm.save( );
				// Committing after every row keeps rows already applied if a later row throws.
				context.commit( );

				nProgress++;
				nTotalProgress++;

				// The counter resets at 1000 while the total keeps growing, so a line prints at
				// rows 1000, 2000 and so on; a 999-row file prints none.
				if ( nProgress == nProgressThreshold )
				{
					nProgress = 0;
					System.out.println( new Date( ) + " " +
						mfg.getManufacturerName( )
						+ " Price Download - Processing record #" + nTotalProgress );
				}
			}

			OASISTray.showInformation( mfg.getManufacturerName( )
				+ " Price Download",
				"Download complete" );

			System.out.println( new Date( ) + " " +
				mfg.getManufacturerName( )
					+ " Price Download - Download complete." );
		}
	}
}
