/*
 * Connects the sd3 price download to the price-list Specialization. updatePricing looks up the
 * territory's server configuration. It runs the pricing Processor when pricing is active, or else
 * the ConfigDataProcessor when config data is active. Any exception is logged and shown to the
 * user instead of being thrown.
 */
package ingen.oasis.sd3.pricing;

import ingen.oasis.interapp.plu.PriceListContext;
import ingen.oasis.interapp.plu.Specialization;
import ingen.oasis.sd3.ServerConfiguration;
import ingen.oasis.sd3.ServerConfiguration_Factory;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.swing.Message;
import ixraren.util.StringExtras;

import java.awt.Component;

import norian.util.Debug;

public class Specialization_PLU extends Specialization
{
	/**
	 * A list with any non-blank customer ID counts as unsynchronized; a list with a blank or
	 * missing ID counts as synchronized.
	 */
	@Override
	public boolean isSynchronized( PriceListContext plc )
	{
		// customer-specific lists are not synchronized
		if ( !StringExtras.isBlankNULL( plc.getCustomerID( )))
			return false;

		return true;
	}

	@Override
	public void updatePricing( Component cmp, UserContext context,
		CHSC_MANUFACTURERS mfg )
	{
		try
		{
			ServerConfiguration sc = ServerConfiguration_Factory.getInstance( ).
				getServerConfiguration( context,
					context.getAssignedTerritoryID( ), mfg );
			if ( sc != null )
			{
				// Pricing takes precedence: when both pricing and config data are active, only the
				// pricing files are processed.
				if ( sc.isPricingActive( ) )
				{
					Processor proc = new Processor( context, mfg,
						sc.getTransport( ), sc );
					proc.processFiles( );
				}
				else if ( sc.isConfigDataActive( ) )
				{
					ConfigDataProcessor proc = new ConfigDataProcessor( context, mfg,
						sc.getTransport( ), sc );
					proc.processFiles( );
				}
			}
		}
		catch (Exception ex)
		{
		    // The exception is logged and reported in a message over cmp, so callers never see it
		    // thrown.
		    Debug.getInstance( ).log( ex );
			Message.msg( cmp, "Error downloading pricing", ex );
		}

	}

}
