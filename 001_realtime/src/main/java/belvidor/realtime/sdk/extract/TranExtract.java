package belvidor.realtime.sdk.extract;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.jdbc.JdbcQueryRetryManager;
import belvidor.realtime.sdk.jdbc.StatementResultSetIterator;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.TransactionReference;
import belvidor.realtime.sdk.util.Parameters;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Used to extract payment application transactions from the payment
 * application's database.
 * 
 * <b>Key concepts:</b>
 * 
 * <b>Transaction Number</b><br/>
 * A transaction number corresponds to the sys_tran_nr system key.
 * 
 * <b>Batch</b><br/>
 * A batch belongs to a reconciliation entity and is identified by the
 * reconciliation entity ID and a batch number.
 */  
public class TranExtract
{
	/**
	 * Retrieves the reconciliation entities of the specified node in the
	 * configuration. The stored procedure used to look them up is chosen by the
	 * reconciliation granularity configured for the node.
	 * @param network_name the name of the node in the configuration
	 * @return an enumeration of reconciliation entities
	 * @throws XExtractNodeNotFound if the node called <code>network_name</code> was not found in the configuration
	 * @throws SQLException if a database error occurs.
	 * @throws XSoftwareFailure if a serious error occurs and processing cannot
	 * continue, for example if it is not possible to retrieve connections from
	 * the connection pool.
	 */
	public static Enumeration<AReconEntityProxy> getReconEntities(String network_name) 
	throws 
		XExtractNodeNotFound, 
		XSoftwareFailure,
		SQLException 
	{
		// The connection, statement and result set are declared outside the try so the finally
		// block can release whichever of them was opened, whether or not a later step failed.
		Connection           cn        = null; 
		CallableStatement    stmt      = null;
		ResultSet            rs        = null;
		// Entities are collected into a Vector because the method returns an Enumeration, which
		// Vector.elements() provides directly; an empty node yields an empty enumeration rather
		// than an error.
		Vector<AReconEntityProxy>      entities  = new Vector<AReconEntityProxy>();
		
		String query = "";

		try
		{
			cn = JdbcManager.getDefaultConnection();
			
			// The first call only reads the node's reconciliation granularity; its value decides
			// which stored procedure lists the entities, so the order of the two calls cannot be
			// swapped.
			stmt = cn.prepareCall("{call tm_get_settle_granularity (?)}");
			stmt.setString(1, network_name);
			rs = stmt.executeQuery();
			// No row means the node is not in the configuration, which is reported as
			// XExtractNodeNotFound instead of a missing granularity.
			if (!rs.next()) 
			{
				throw new XExtractNodeNotFound();
			}
			int recon_granularity = rs.getInt(1);
			// The first result set and statement are closed here because the same variables are
			// reused for the second call; without this they would be overwritten and never
			// released, since cleanup only sees the last ones assigned.
			if (rs != null) rs.close();
			if (stmt != null) stmt.close();
			
			// Each granularity maps to exactly one lookup procedure; any value outside the four
			// ReconGranularity constants stops processing instead of guessing a procedure.
			switch (recon_granularity)
			{
			case ReconGranularity.TERMINAL:    query = "{call tm_get_term_settle_entities (?)}";    break;
			case ReconGranularity.CARD_ACCEPTOR: query = "{call tm_get_cardacc_settle_entities (?)}"; break;
			case ReconGranularity.ACQUIRER:    query = "{call tm_get_acqr_settle_entities (?)}";    break;
			case ReconGranularity.SWITCH:      query = "{call tm_get_switch_settle_entities (?)}";  break;
			default:
 				throw new XSoftwareFailure("Unknown reconciliation granularity (" + recon_granularity + ") configured for node '" + network_name + '"');
 			}
			
			stmt = cn.prepareCall(query);
			stmt.setString(1, network_name);
			rs = stmt.executeQuery();
			while (rs.next())
			{
				// Only the first column is read, and it is taken as the integer recon entity ID
				// used to build each proxy.
				entities.addElement(new ReconEntityProxyImpl(rs.getInt(1))); 
			}
			// Commit runs only after every row has been read, so a failure while building a proxy
			// leaves the work uncommitted.
			JdbcManager.commit(cn, stmt, rs);
		}
		catch (SQLException se)
		{
			// SQLException and XExtractNodeNotFound are rethrown unchanged so callers see them as
			// declared, while every other failure is wrapped in XSoftwareFailure by the last handler.
			throw se;
		}
		catch (XExtractNodeNotFound nnf)
		{
			throw nnf;
		}
		catch (Exception e)
		{
    		throw new XSoftwareFailure(e);
		}
		finally
		{
			// Cleanup runs on every path, including the early throws, so the pooled connection is
			// always handed back.
			JdbcManager.cleanup(cn, stmt, rs);
		}
		return entities.elements();
	}

	/**
	 * Retrieves the reconciliation entity of the specified node in the payment
	 * application configuration.
	 * 
	 * @param node_name the name of the node in the payment application configuration database
	 * @return an object representing the recon entity
	 * 
	 * @throws XExtractReconEntityNotFound if the recon entity of
	 * <code>node_name</code> was not found 
	 * @throws SQLException
	 * if a serious error occurs and processing cannot
	 * continue, for example if it is not possible to
	 * retrieve connections from the connection pool.
	 */
	public static AReconEntityProxy getReconEntity(String node_name)
		throws
		SQLException,
		XExtractReconEntityNotFound
	{
		return new ReconEntityProxyImpl(node_name);
	}
	
    /**
     * Retrieves the reconciliation entity of the specified node in the payment
     * application configuration for a card acceptor or an acquirer.
     * 
     * @param node_name
     *            the name of the node in the payment application configuration
     *            database
     * @param is_card_acceptor_granularity
     *            true if the node reconciles by card acceptor, false if it
     *            reconciles by acquirer
     * @param card_acceptor_or_acquirer
     *            the card acceptor ID if <code>is_card_acceptor_granularity</code>
     *            is true; otherwise the acquirer ID
     * 
     * @return an object representing the recon entity
     * 
     * @throws SQLException
     *             if a serious error occurs and processing cannot continue,
     *             for example if it is not possible to retrieve connections
     *             from the connection pool.
     * @throws XExtractReconEntityNotFound
     *             if the recon entity was not found
     */
	public static AReconEntityProxy getReconEntity(
		String            node_name,
		boolean           is_card_acceptor_granularity,
		String            card_acceptor_or_acquirer)
		throws
		SQLException,
		XExtractReconEntityNotFound
	{
		return new ReconEntityProxyImpl(
			node_name,
		    is_card_acceptor_granularity,
		    card_acceptor_or_acquirer);
	}
	
    /**
     * Retrieves the reconciliation entity of the specified node in the payment
     * application configuration for a card acceptor and terminal.
     *
     * @param node_name The name of the node in the payment application configuration database
     * @param card_acceptor_id_code The card acceptor
     * @param card_aceeptor_terminal_id The terminal at the card acceptor
     * @throws SQLException if a serious error occurs and processing cannot continue (for example if it is not possible to retrieve connections from the connection pool)
     * @throws XExtractReconEntityNotFound if the recon entity was not found
     * @return An object representing the recon entity
     */
	public static AReconEntityProxy getReconEntity(
		String            node_name,
		String            card_acceptor_id_code,
		String            card_aceeptor_terminal_id)
		throws
		SQLException,
		XExtractReconEntityNotFound
	{
		return new ReconEntityProxyImpl(
			node_name,
		    card_acceptor_id_code,
		    card_aceeptor_terminal_id);
	}	
	
	/**
	 * Retrieves a reconciliation entity using the reconciliation entity ID specified
	 * by the parameter.
	 * 
	 * @param recon_entity_id the reconciliation entity ID
	 * @return an object representing the recon entity
	 * 
	 * @throws SQLException
	 * 			 if a serious error occurs and processing cannot
	 *           continue, for example if it is not possible to
	 *           retrieve connections from the connection pool.
	 * @throws XExtractReconEntityNotFound 
	 * 			if the recon entity was not found
	 */
	public static AReconEntityProxy getReconEntity(int recon_entity_id)
		throws 
		SQLException, 
		XExtractReconEntityNotFound
	{
		return new ReconEntityProxyImpl(recon_entity_id);
	}

    /**
     * Retrieve proxy representing a batch with given reconciliation entity ID and batch number.
     * 
     * @param recon_entity_id the ID of the reconciliation entity to which the batch belongs.
     * @param batch_nr the batch number.
     * @return a proxy representing the batch.
     * @throws SQLException if a serious error occurs and processing cannot continue, for example if it is not possible to
     * retrieve connections from the connection pool.
     * @throws XExtractBatchNotFound if the batch with the given input details was not found.
     */
	public static ABatchProxy getBatch(
    	int            recon_entity_id,
    	int            batch_nr)
    	throws 
    	XExtractBatchNotFound, 
    	SQLException
    {
		return new BatchProxyImpl(recon_entity_id, batch_nr);
    }
	
    /**
     * Retrieve transaction from the payment application database.
     * 
     * <b>Sample Code</b>
     * <pre>
     *    ATranProxy               tran_proxy = null;
     *    TransactionReference      tran_ref   = null;
     *     
     *    try
     *    {
     *       tran_proxy = TranExtract.getTran (12345678);
     *             
     *        Iso8583Message      msg      = tran_proxy.getInMessage();
     * 
     *        if (msg.existsField (Iso8583.Bit._127_BELVIDOR_RETRIEVAL_REF_NR))
     *        {
     *            Iso8583Post.RetrievalReferenceNr rrn =
     * 		 (Iso8583Post.RetrievalReferenceNr)
     *               msg.getValue (Iso8583.Bit._127_BELVIDOR_RETRIEVAL_REF_NR);
     *   
     *           tran_ref = rrn.getTransactionReference();
     *        }
     * 
     *        Nm.out.println ("original_msg_type=" + tran_ref.getOriginalMessageType());
     *        Nm.out.println ("original_source_node_name=" + tran_ref.getOriginalSourceNodeName());
     *        Nm.out.println ("original_retrieval_ref_nr=" + tran_ref.getOriginalRetrievalReferenceNr());
     *     } 
     *     catch (XExtractTranNotFound e) 
     *     {
     *        Nm.out.println ("Could not find tran. Exception=" + e.toString());
     *     } 
     *     catch (Exception e) 
     *     {
     *        Nm.out.println ("Exception=" + e.toString());
     *     }
     * </pre>
     * 
     * @param               tran_nr the sys_tran_nr of the transaction.
     * @return              a proxy representing the transaction.
     * @deprecated     use getTran (long)
     * @throws SQLException if a serious error occurs and processing cannot
     * continue, for example if it is not possible to
     * retrieve connections from the connection pool.
     * @throws XExtractTranNotFound if the transaction was not found.
     * @throws Exception if a serious error occurs and processing cannot
     * continue
     * @see #getTran(long)
     */
	@Deprecated
	public static ATranProxy getTran(int tran_nr)
		throws
			XExtractTranNotFound,
			SQLException,
			Exception
	{
		Connection           cn        = null; 
		CallableStatement    stmt      = null;
		ResultSet            rs        = null;
		// The retry manager bounds how many times the lookup is attempted, using the configured
		// OLTP query retry count; the loop ends once it reports that no further attempt should be
		// made.
		JdbcQueryRetryManager r_mgr    = new JdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());
		TranExtractProxyImpl          impl      = null;
			
		while ( r_mgr.shouldAttemptProcessing() )
		{
			try
			{
				// A fresh connection and statement are obtained on each attempt because the
				// finally block below releases them at the end of every pass.
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call tm_batch_get_tran_with_tran_nr (?)}");
				stmt.setInt (1, tran_nr);
				// The result set is reset on every attempt so cleanup never sees a result set left
				// over from an earlier, failed pass.
				rs = null;

				// execute() returns true only when the first result is a result set; otherwise rs
				// stays null and is handed to the proxy constructor as null.
				if ( stmt.execute() ) 
				{ 
					rs = stmt.getResultSet(); 
				}
				
				impl = new TranExtractProxyImpl(rs);
				JdbcManager.commit(cn, stmt, rs);
				
			} catch(SQLException sql) {
				// SQL errors are passed to the retry manager, which decides whether another
				// attempt follows; any other exception leaves the method at once.
				r_mgr.handleException(sql);
				
			} finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		
		// This is whatever proxy the last successful attempt built, or null if no attempt got that
		// far.
		return impl;
	}
	
    /**
     * Retrieve transaction from the payment application database using the
     * realtime connection.
     * 
     * <b>Sample Code</b>
     * <pre>
     *    ATranProxy               tran_proxy = null;
     *    TransactionReference      tran_ref   = null;
     *     
     *    try
     *    {
     *       tran_proxy = TranExtract.getTran (12345678);
     *             
     *        Iso8583Message      msg      = tran_proxy.getInMessage();
     * 
     *        if (msg.existsField (Iso8583.Bit._127_BELVIDOR_RETRIEVAL_REF_NR))
     *        {
     *            Iso8583Post.RetrievalReferenceNr rrn =
     * 		 (Iso8583Post.RetrievalReferenceNr)
     *               msg.getValue (Iso8583.Bit._127_BELVIDOR_RETRIEVAL_REF_NR);
     *   
     *           tran_ref = rrn.getTransactionReference();
     *        }
     * 
     *        Nm.out.println ("original_msg_type=" + tran_ref.getOriginalMessageType());
     *        Nm.out.println ("original_source_node_name=" + tran_ref.getOriginalSourceNodeName());
     *        Nm.out.println ("original_retrieval_ref_nr=" + tran_ref.getOriginalRetrievalReferenceNr());
     *     } 
     *     catch (XExtractTranNotFound e) 
     *     {
     *        Nm.out.println ("Could not find tran. Exception=" + e.toString());
     *     } 
     *     catch (Exception e) 
     *     {
     *        Nm.out.println ("Exception=" + e.toString());
     *     }
     *  </pre>
     * 
     * @param               tran_nr the sys_tran_nr of the transaction.
     * @return              a proxy representing the transaction.
     * @throws SQLException if a serious error occurs and processing cannot
     * continue, for example if it is not possible to
     * retrieve connections from the connection pool.
     * @throws XExtractTranNotFound if the transaction was not found.
     * @throws Exception if a serious error occurs and processing cannot
     * continue
     */
	public static ATranProxy getTran(long tran_nr)
		throws
			XExtractTranNotFound,
			SQLException,
			Exception
	{
		Connection           cn        = null; 
		CallableStatement    stmt      = null;
		ResultSet            rs        = null;
		JdbcQueryRetryManager r_mgr    = new JdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());
		TranExtractProxyImpl          impl      = null;
			
		while ( r_mgr.shouldAttemptProcessing() )
		{
			try
			{
				// Unlike the int overload, this lookup uses the realtime connection rather than
				// the default connection.
				cn = JdbcManager.getRealtimeConnection();	
				stmt = cn.prepareCall("{call tm_batch_get_tran_with_tran_nr (?)}");
				// The key is bound as a long, so transaction numbers above the int range can be
				// looked up here.
				stmt.setLong (1, tran_nr);
				
				rs = null;
				if ( stmt.execute() ) 
				{ 
					rs = stmt.getResultSet(); 
				}
				
				impl = new TranExtractProxyImpl(rs);
				JdbcManager.commit(cn, stmt, rs);
				
			} catch (SQLException sql) {
				r_mgr.handleException(sql);
				
			} finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		
		return impl;
	}	
		
    /**
     * Retrieve transaction from the payment application database using the
     * source node and source node switch key. Archive tables are not searched.
     * 
     * <b>Sample Code</b>
     * <pre>
     *     ATranProxy tran_proxy = null;
     *     TransactionReference tran_ref = null;
     *     
     *      try
     *      {
     *          tran_proxy = TranExtract.getTran ("ostp-src", "100027000000");
     * 
     *          Iso8583Message msg  = tran_proxy.getInMessage();
     *      
     *         if (msg.existsField (Iso8583.Bit._127_BELVIDOR_RETRIEVAL_REF_NR))
     *          {
     *              Iso8583Post.RetrievalReferenceNr rrn = (Iso8583Post.RetrievalReferenceNr)msg.getValue (Iso8583.Bit._127_BELVIDOR_RETRIEVAL_REF_NR);
     * 
     *              tran_ref = rrn.getTransactionReference();
     *          }
     *  
     *          Nm.out.println ("original_msg_type=" + tran_ref.getOriginalMessageType());
     *          Nm.out.println ("original_source_node_name=" + tran_ref.getOriginalSourceNodeName());
     *          Nm.out.println ("original_retrieval_ref_nr=" + tran_ref.getOriginalRetrievalReferenceNr());
     *      
     *      } catch (XExtractTranNotFound e) {
     *          Nm.out.println ("Could not find tran.");
     *      } catch (Exception e) {
     *          Nm.out.println ("Exception=" + e.toString());
     *      }
     * </pre>
     * 
     * @param source_node the source node 
     *        (tm_settle_settings_t.source_node_name)
     * @param source_node_switch_key the source node switch key 
     *        (tm_settle_settings_t.source_node_key)
     * @return a proxy representing the transaction.
     * @throws SQLException if a serious error occurs and processing cannot
     * continue, for example if it is not possible to
     * retrieve connections from the connection pool.
     * @throws XExtractTranNotFound if the transaction could not be found.
     * @throws Exception if a serious error occurs and processing cannot
     * continue
     */
	public static ATranProxy getTran(
		String            source_node,
		String            source_node_switch_key)
		throws
			XExtractTranNotFound,
			SQLException,
			Exception
	{
		return getTran (source_node, source_node_switch_key, false);
	}

    /**
     * Retrieve transaction from the payment application database using the
     * source node and source node switch key.
     * 
     * @param source_node the source node (tm_settle_settings_t.source_node_name)
     * @param source_node_switch_key the source node switch key (tm_settle_settings_t.source_node_key)
     * @param search_in_archive true if archive tables must be searched. False otherwise.
     * @return a proxy representing the transaction.
     * @throws SQLException if a serious error occurs and processing cannot
     * continue, for example if it is not possible to
     * retrieve connections from the connection pool.
     * @throws XExtractTranNotFound if the transaction could not be found.
     * @throws Exception if a serious error occurs and processing cannot
     * continue
     */
	public static ATranProxy getTran(
		String            source_node,
		String            source_node_switch_key,
		boolean           search_in_archive)
		throws
			XExtractTranNotFound,
			SQLException,
			Exception
	{
		Connection           cn        = null; 
		CallableStatement    stmt      = null;
		ResultSet            rs        = null;
		JdbcQueryRetryManager r_mgr    = new JdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());
		TranExtractProxyImpl          impl      = null;
			
		while ( r_mgr.shouldAttemptProcessing() )
		{
			try
			{
				cn = JdbcManager.getDefaultConnection();	
				stmt = cn.prepareCall("{call tm_batch_get_tran_w_src_node (?,?,?)}");
				stmt.setString(1, source_node);
				stmt.setString(2, source_node_switch_key);
				// The stored procedure takes the archive flag as an integer, 1 to include archive
				// tables and 0 to leave them out.
				stmt.setInt(3, search_in_archive?1:0);
				
				rs = null;
				if ( stmt.execute() ) 
				{ 
					rs = stmt.getResultSet(); 
				}
				
				impl = new TranExtractProxyImpl(rs);
				JdbcManager.commit(cn, stmt, rs);
				
			} catch (SQLException sql) {
				r_mgr.handleException(sql);
				
			} finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		
		return impl;
	}
	
	/** 
	 * Retrieve transaction from payment application's database using a message's transaction reference.
	 * Archive tables are not searched.
	 * 
	 * @param source_node 
	 * 		the source node used in the lookup
	 * @param transaction_reference
	 *         Transaction reference containing at least one original transaction reference. Whether the
	 *         original references are prioritized is passed on to the lookup.
	 * @param security_manager
	 * 		security manager used to create the ATranProxy
	 * @return a proxy representing the payment application transaction. 
	 * @throws SQLException 
	 * 		if a serious error occurs and processing cannot
	 * 		continue, for example if it is not possible to
	 * 		retrieve connections from the connection pool
	 * @throws XInvalidInput 
	 * 		if any of the parameters are specified incorrectly
	 * @throws XExtractTranNotFound
	 * 		if no matching transaction could be found
	 * @throws Exception 
	 * 		if an unknown error occurs
	 */
	public static ATranProxy getTran(
		String                        source_node,
		TransactionReference          transaction_reference,
		SecurityManager       security_manager) 
	throws
		XInvalidInput, 
		XExtractTranNotFound, 
		SQLException, 
		Exception
	{
		return getTran (source_node, transaction_reference, security_manager, false);
	}

	/** 
	 * Retrieve transaction from the payment application database using a message's transaction reference.
	 * 
	 * @param source_node 
	 * 		the source node used in the lookup
	 * @param transaction_reference
	 *         Transaction reference containing at least one original transaction reference. Whether the
	 *         original references are prioritized is passed on to the lookup.
	 * @param security_manager
	 * 		security manager used to create the ATranProxy
	 * @param search_in_archive true if archive tables must be searched. False otherwise.
	 * @return a proxy representing the payment application transaction. 
	 * @throws SQLException 
	 * 		if a serious error occurs and processing cannot
	 * 		continue, for example if it is not possible to
	 * 		retrieve connections from the connection pool
	 * @throws XInvalidInput 
	 * 		if any of the parameters are specified incorrectly
	 * @throws XExtractTranNotFound
	 * 		if no matching transaction could be found
	 * @throws Exception 
	 * 		if an unknown error occurs
	 */
	public static ATranProxy getTran(
		String                        source_node,
		TransactionReference          transaction_reference,
		SecurityManager       security_manager,
		boolean				  search_in_archive) 
	throws
		XInvalidInput, 
		XExtractTranNotFound, 
		SQLException, 
		Exception
	{	
		Parameters.requireNonNull(security_manager, "security_manager"); 
		Parameters.requireNonNull(source_node, "source_node"); 
		Parameters.requireNonNull(transaction_reference, "transaction_reference"); 
		
		// The original references are read once, before the retry loop, so every attempt sends the
		// same lookup key.
		String original_tran_ref_str = transaction_reference.getOriginalReferences();
		// A reference without original references cannot be looked up, so it is rejected before
		// any connection is taken.
		if (original_tran_ref_str == null)
		{
			throw new XInvalidInput("Parameter 'transaction_reference' must contain at least one original transaction reference.");
		}
		
		boolean prioritize_tran_refs = transaction_reference.areOriginalReferencesPrioritized();
		
		Connection cn = null; 
		CallableStatement stmt = null;
		ResultSet rs = null;
		JdbcQueryRetryManager r_mgr = new JdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());
		TranExtractProxyImpl impl = null;
			
		while (r_mgr.shouldAttemptProcessing())
		{
			try
			{
				cn = JdbcManager.getDefaultConnection();		
				stmt = cn.prepareCall("{call tm_batch_get_tran_w_tran_ref(?,?,?,?)}");
				stmt.setString(1, source_node);
				stmt.setString(2, original_tran_ref_str);
				// Both flags are passed as integers, 1 for true and 0 for false, matching the
				// stored procedure's parameters.
				stmt.setInt(3, prioritize_tran_refs ? 1 : 0);
				stmt.setInt(4, search_in_archive ? 1 : 0);
				
				rs = null;
				if (stmt.execute()) 
				{ 
					rs = stmt.getResultSet(); 
				}
				
				// No result set from the procedure means no matching transaction; this is reported
				// as not found rather than handed to the proxy constructor.
				if (rs == null)
				{
					throw new XExtractTranNotFound(source_node, transaction_reference);
				}
				
				// The security manager is passed on so the proxy can be built with it, as the
				// parameter documentation describes.
				impl = new TranExtractProxyImpl(rs, security_manager);
				JdbcManager.commit(cn, stmt, rs);
				
			} catch(SQLException sql) {
				r_mgr.handleException(sql);
				
			} finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		
		return (impl);
	}

	/** 
	 * Retrieve approved transactions from the payment application database using an account number.
	 * The card_acceptor_id_code and terminal_id are included in the search criteria as well.
	 * Archive tables are not searched.
	 * 
	 * @param pan the PAN searched in the specified message type(s), for the card acceptor and the terminal.
	 *        May not be null.
	 * @param source_node the source node (tm_settle_settings_t.source_node_name).
	 * @param card_acceptor_id_code the ID code of the card acceptor (exactly 15 characters).
	 * @param terminal_id the ID code of the terminal (exactly 8 characters), or null.
	 * @param message_classes the eligible message classes.
	 *        Legal values are 1 (authorisation) and 2 (financial).
	 * @param amount the eligible amount. This parameter may be null.
	 * @param max_age_of_trans_hint the maximum age of transactions to consider, or null.
	 *        Must not be negative.
	 * @param number_trans_to_retrieve the maximum number of transactions to retrieve.  This must be a positive integer.
	 * @param security_manager is used to calculate the PAN reference. May not be null.
	 * @return a list of proxies representing the payment application transactions.
	 * @throws SQLException 
	 * 			if a serious error occurs and processing cannot
	 * 			continue, for example if it is not possible to
	 * 			retrieve connections from the connection pool
	 * @throws XInvalidInput if any of the 
	 *         parameters are specified incorrectly
	 * @throws XExtractNoMatchingTrans if no matching transactions could be found.
	 * @throws Exception if an unknown error occurs
	 */
	public static List<ATranProxy> getApprovedFinRequestsAndAdvices (
		String                        pan,
		String                        source_node,
		String                        card_acceptor_id_code,
		String                        terminal_id,
		int[]                         message_classes,
		Double                        amount,
		Integer                       max_age_of_trans_hint,
		int                           number_trans_to_retrieve,
		SecurityManager           security_manager)
	throws
		XInvalidInput, 
		XExtractNoMatchingTrans, 
		SQLException, 
		Exception
	{
		// This overload supplies no acquirer ID and no transaction type filter, passing null for
		// both, and searches only production tables.
		return (getApprovedFinRequestsAndAdvices(
				pan,
				source_node,
				card_acceptor_id_code,
				terminal_id,
				null,
				message_classes,
				null,
				amount,
				max_age_of_trans_hint,
				number_trans_to_retrieve,
				security_manager,
				false));  // search only in production files
	}
	
	/** 
	 * Retrieve approved transactions from the payment application database using an account number.
	 * The card_acceptor_id_code and terminal_id are included in the search criteria as well.
	 * 
	 * @param pan the PAN searched in the specified message type(s), for the card acceptor and the terminal.
	 *        May not be null.
	 * @param source_node the source node (tm_settle_settings_t.source_node_name).
	 * @param card_acceptor_id_code the ID code of the card acceptor (exactly 15 characters).
	 * @param terminal_id the ID code of the terminal (exactly 8 characters), or null.
	 * @param message_classes the eligible message classes.
	 *        Legal values are 1 (authorisation) and 2 (financial).
	 * @param amount the eligible amount. This parameter may be null.
	 * @param max_age_of_trans_hint the maximum age of transactions to consider, or null.
	 *        Must not be negative.
	 * @param number_trans_to_retrieve the maximum number of transactions to retrieve.  This must be a positive integer.
	 * @param security_manager is used to calculate the PAN reference. May not be null.
	 * @param search_in_archive true if archive tables must be searched. False otherwise.
	 * @return a list of proxies representing the payment application transactions.
	 * @throws SQLException 
	 * 			if a serious error occurs and processing cannot
	 * 			continue, for example if it is not possible to
	 * 			retrieve connections from the connection pool
	 * @throws XInvalidInput if any of the 
	 *         parameters are specified incorrectly
	 * @throws XExtractNoMatchingTrans if no matching transactions could be found.
	 * @throws Exception if an unknown error occurs
	 */
	public static List<ATranProxy> getApprovedFinRequestsAndAdvices (
		String                        pan,
		String                        source_node,
		String                        card_acceptor_id_code,
		String                        terminal_id,
		int[]                         message_classes,
		Double                        amount,
		Integer                       max_age_of_trans_hint,
		int                           number_trans_to_retrieve,
		SecurityManager               security_manager,
		boolean						  search_in_archive)
	throws
		XInvalidInput, 
		XExtractNoMatchingTrans, 
		SQLException, 
		Exception
	{
		// As above, but with the caller's archive flag passed through.
		return (getApprovedFinRequestsAndAdvices(
				pan,
				source_node,
				card_acceptor_id_code,
				terminal_id,
				null,
				message_classes,
				null,
				amount,
				max_age_of_trans_hint,
				number_trans_to_retrieve,
				security_manager,
				search_in_archive));  
	}
	
	/** 
	 * Retrieve approved transactions from the payment application database using an account number.
	 * Archive tables are not searched.
	 * 
	 * @param pan the PAN searched in the specified message type(s). May not be null.
	 * @param source_node the source node (tm_settle_settings_t.source_node_name).
	 * @param card_acceptor_id_code the ID code of the card acceptor (exactly 15 characters).
	 * @param terminal_id the ID code of the terminal (exactly 8 characters), or null.
	 * @param acquirer_id the ID code of the acquirer (at most 11 characters), or null.
	 * @param message_classes the eligible message classes.
	 *        Legal values are 1 (authorisation) and 2 (financial).
	 * @param transaction_types the eligible financial transaction types, or null.
	 *        If set, the list may not be empty.
	 * @param amount the eligible amount. This parameter may be null.
	 * @param max_age_of_trans_hint the maximum age of transactions to consider, or null.
	 *        Must not be negative.
	 * @param number_trans_to_retrieve the maximum number of transactions to retrieve.  This must be a positive integer.
	 * @param security_manager is used to calculate the PAN reference. May not be null.
	 * @return a list of proxies representing the payment application transactions.
	 * @throws SQLException 
	 * 			if a serious error occurs and processing cannot
	 * 			continue, for example if it is not possible to
	 * 			retrieve connections from the connection pool
	 * @throws XInvalidInput if any of the 
	 *         parameters are specified incorrectly
	 * @throws XExtractNoMatchingTrans if no matching transactions could be found.
	 * @throws Exception if an unknown error occurs
	 */
	public static List<ATranProxy> getApprovedFinRequestsAndAdvices (
		String                        pan,
		String                        source_node,
		String                        card_acceptor_id_code,
		String                        terminal_id,
		String                        acquirer_id,
		int[]                         message_classes,
		List<String>                  transaction_types,
		Double                        amount,
		Integer                       max_age_of_trans_hint,
		int                           number_trans_to_retrieve,
		SecurityManager           security_manager)
	throws
		XInvalidInput, 
		XExtractNoMatchingTrans, 
		SQLException, 
		Exception
	{
		return (getApprovedFinRequestsAndAdvices(
				pan,
				source_node,
				card_acceptor_id_code,
				terminal_id,
				acquirer_id,
				message_classes,
				transaction_types,
				amount,
				max_age_of_trans_hint,
				number_trans_to_retrieve,
				security_manager,
				false));  // search only in production files
	}	
	
	/** 
	 * Retrieve approved transactions from the payment application database using an account number.
	 * 
	 * @param pan the PAN searched in the specified message type(s). May not be null.
	 * @param source_node the source node (tm_settle_settings_t.source_node_name).
	 * @param card_acceptor_id_code the ID code of the card acceptor (exactly 15 characters).
	 * @param terminal_id the ID code of the terminal (exactly 8 characters), or null.
	 * @param acquirer_id the ID code of the acquirer (at most 11 characters), or null.
	 * @param message_classes the eligible message classes.
	 *        Legal values are 1 (authorisation) and 2 (financial).
	 * @param transaction_types the eligible financial transaction types, or null.
	 *        If set, the list may not be empty.
	 * @param amount the eligible amount. This parameter may be null.
	 * @param max_age_of_trans_hint the maximum age of transactions to consider, or null.
	 *        Must not be negative.
	 * @param number_trans_to_retrieve the maximum number of transactions to retrieve.  This must be a positive integer.
	 * @param security_manager is used to calculate the PAN reference. May not be null.
	 * @param search_in_archive true if archive tables must be searched. False otherwise.
	 * @return a list of proxies representing the payment application transactions.
	 * @throws SQLException 
	 * 			if a serious error occurs and processing cannot
	 * 			continue, for example if it is not possible to
	 * 			retrieve connections from the connection pool
	 * @throws XInvalidInput if any of the 
	 *         parameters are specified incorrectly
	 * @throws XExtractNoMatchingTrans if no matching transactions could be found.
	 * @throws Exception if an unknown error occurs
	 */
	public static List<ATranProxy> getApprovedFinRequestsAndAdvices (
		String                        pan,
		String                        source_node,
		String                        card_acceptor_id_code,
		String                        terminal_id,
		String                        acquirer_id,
		int[]                         message_classes,
		List<String>                  transaction_types,
		Double                        amount,
		Integer                       max_age_of_trans_hint,
		int                           number_trans_to_retrieve,
		SecurityManager           security_manager,
		boolean						  search_in_archive)
	throws
		XInvalidInput, 
		XExtractNoMatchingTrans, 
		SQLException, 
		Exception
	{
		Parameters.requireNonNull(security_manager, "security_manager"); 	
	    Parameters.requireNonNull(message_classes, "message_classes"); 
	    if (message_classes.length == 0)
	    {
	    	throw new XInvalidInput("Parameter 'message_classes' may not be empty.");
	    }
	    	
	    // Each message class expands to four message types, so the list is sized at four times the
	    // number of classes.
	    List<Integer> message_types = new ArrayList<Integer>(message_classes.length * 4);
		for (int idx=0; idx<message_classes.length; idx++)
		{
			// Class 1 expands to the 0x01xx request, repeat, advice and advice-repeat message
			// types, and class 2 to the matching 0x02xx types; for example {1, 2} gives eight
			// types. Listing a class twice adds its types twice.
			if (message_classes[idx] == 1)
			{
				message_types.add(0x0100);
				message_types.add(0x0101);
				message_types.add(0x0120);
				message_types.add(0x0121);
			}
			else if (message_classes[idx] == 2)
			{
				message_types.add(0x0200);
				message_types.add(0x0201);
				message_types.add(0x0220);
				message_types.add(0x0221);
			}
			else
			{
				throw new XInvalidInput("Parameter 'message_classes' may only include values 1 or 2.");
			}		
		}
		
		// The approved search always matches every approval response code and compares amounts as
		// approved amounts.
		List<String> response_codes = Iso8583.RspCode.getApprovalCodes();
		
		int amount_type = AmountType.APPROVED;
		
		return (getTransactionsWithPan(
				pan,
				source_node,
				card_acceptor_id_code,
				terminal_id,
				acquirer_id,
				message_types,
				transaction_types,
				response_codes,
				amount,
				amount_type,
				max_age_of_trans_hint,
				number_trans_to_retrieve,
				security_manager,
				search_in_archive));
	}	
	
	
	/** 
	 * Retrieve declined transactions from the payment application database using an account number.
	 * Archive tables are not searched.
	 * 
	 * @param pan the PAN searched in the specified message type(s), for the card acceptor and the terminal.
	 *        May not be null.
	 * @param source_node the source node (tm_settle_settings_t.source_node_name).
	 * @param card_acceptor_id_code the ID code of the card acceptor (exactly 15 characters).
	 * @param terminal_id the ID code of the terminal (exactly 8 characters), or null.
	 * @param message_classes the eligible message classes.
	 *        Legal values are 1 (authorisation) and 2 (financial).
	 * @param response_codes Specify a list of eligible declined response codes.
	 *        Approval response codes are not allowed.
	 * @param amount the eligible amount. This parameter may be null.
	 * @param max_age_of_trans_hint the maximum age of transactions to consider, or null.
	 *        Must not be negative.
	 * @param number_trans_to_retrieve the maximum number of transactions to retrieve.  This must be a positive integer.
	 * @param security_manager is used to calculate the PAN reference. May not be null.
	 * @return a list of proxies representing the payment application transactions.
	 * @throws SQLException 
	 * 			if a serious error occurs and processing cannot
	 * 			continue, for example if it is not possible to
	 * 			retrieve connections from the connection pool
	 * @throws XInvalidInput if any of the 
	 *         parameters are specified incorrectly
	 * @throws XExtractNoMatchingTrans if no matching transactions could be found.
	 * @throws Exception if an unknown error occurs
	 */
	public static List<ATranProxy> getDeclinedFinRequests (
		String                        pan,
		String                        source_node,
		String                        card_acceptor_id_code,
		String                        terminal_id,
		int[]                         message_classes,
		List<String>                  response_codes,
		Double                        amount,
		Integer                       max_age_of_trans_hint,
		int                           number_trans_to_retrieve,
		SecurityManager               security_manager)
	throws
		XInvalidInput, 
		XExtractNoMatchingTrans, 
		SQLException, 
		Exception
	{
		return (getDeclinedFinRequests(
				pan,
				source_node,
				card_acceptor_id_code,
				terminal_id,
				message_classes,
				response_codes,
				amount,
				max_age_of_trans_hint,
				number_trans_to_retrieve,
				security_manager,
				false));  // search only in production files
	}

	
	/** 
	 * Retrieve declined transactions from the payment application database using an account number.
	 * 
	 * @param pan the PAN searched in the specified message type(s), for the card acceptor and the terminal.
	 *        May not be null.
	 * @param source_node the source node (tm_settle_settings_t.source_node_name).
	 * @param card_acceptor_id_code the ID code of the card acceptor (exactly 15 characters).
	 * @param terminal_id the ID code of the terminal (exactly 8 characters), or null.
	 * @param message_classes the eligible message classes.
	 *        Legal values are 1 (authorisation) and 2 (financial).
	 * @param response_codes Specify a list of eligible declined response codes.
	 *        Approval response codes are not allowed.
	 * @param amount the eligible amount. This parameter may be null.
	 * @param max_age_of_trans_hint the maximum age of transactions to consider, or null.
	 *        Must not be negative.
	 * @param number_trans_to_retrieve the maximum number of transactions to retrieve.  This must be a positive integer.
	 * @param security_manager is used to calculate the PAN reference. May not be null.
	 * @param search_in_archive true if archive tables must be searched. False otherwise.
	 * @return a list of proxies representing the payment application transactions.
	 * @throws SQLException 
	 * 			if a serious error occurs and processing cannot
	 * 			continue, for example if it is not possible to
	 * 			retrieve connections from the connection pool
	 * @throws XInvalidInput if any of the 
	 *         parameters are specified incorrectly
	 * @throws XExtractNoMatchingTrans if no matching transactions could be found.
	 * @throws Exception if an unknown error occurs
	 */
	public static List<ATranProxy> getDeclinedFinRequests (
		String                        pan,
		String                        source_node,
		String                        card_acceptor_id_code,
		String                        terminal_id,
		int[]                         message_classes,
		List<String>                  response_codes,
		Double                        amount,
		Integer                       max_age_of_trans_hint,
		int                           number_trans_to_retrieve,
		SecurityManager               security_manager,
		boolean						  search_in_archive)
	throws
		XInvalidInput, 
		XExtractNoMatchingTrans, 
		SQLException, 
		Exception
	{
		Parameters.requireNonNull(security_manager, "security_manager"); 
		// pan check is done in called method.
		// message type checks are also done in called method.
	    Parameters.requireNonNull(message_classes, "message_classes"); 
	    if (message_classes.length == 0)
	    {
	    	throw new XInvalidInput("Parameter 'message_classes' may not be empty.");
	    }
	    	
	    // Declined searches cover only the request and repeat types of each class, two per class,
	    // never advices; for example {2} gives 0x0200 and 0x0201.
	    List<Integer> message_types = new ArrayList<Integer>(message_classes.length * 2);
		for (int idx=0; idx<message_classes.length; idx++)
		{
			if (message_classes[idx] == 1)
			{
				message_types.add(0x0100);
				message_types.add(0x0101);
			}
			else if (message_classes[idx] == 2)
			{
				message_types.add(0x0200);
				message_types.add(0x0201);
			}
			else
			{
				throw new XInvalidInput("Parameter 'message_classes' may only include values 1 or 2.");
			}		
		}

		// A null list is let through here and rejected by getTransactionsWithPan, which requires
		// at least one response code.
		if (response_codes != null)
		{
			for (int idx=0; idx<response_codes.size(); idx++)
		    {
		        // Each supplied response code is checked so that an approval code can never be
		        // used in a declined-transaction search.
		        if (Iso8583.RspCode.isApprove(response_codes.get(idx)))
		        {
		            throw new XInvalidInput("Parameter 'response_codes' may not include an " +
		            		"approval response code( " + 
		                    response_codes.get(idx) + ").");
		        }
		    }
		}
		
		// For declined transactions the amount is compared against the requested amount, since
		// nothing was approved.
		int amount_type = AmountType.REQUESTED;
		
		// The declined search passes null for the acquirer ID and for the transaction types, so
		// neither filter is applied.
		return (getTransactionsWithPan(
				pan,
				source_node,
				card_acceptor_id_code,
				terminal_id,
				null,
				message_types,
				null,
				response_codes,
				amount,
				amount_type,
				max_age_of_trans_hint,
				number_trans_to_retrieve,
				security_manager,
				search_in_archive));
	}
	
	
	/**
	 * Shared search behind the approved and declined lookups. It checks every parameter, turns the
	 * lists into comma-separated strings, calls tm_batch_get_trans_with_pan with retries, and
	 * throws XExtractNoMatchingTrans if no transaction comes back.
	 */
	private static List<ATranProxy> getTransactionsWithPan (
		String                        pan,
		String                        source_node,
		String                        card_acceptor_id_code,
		String                        terminal_id,
		String                        acquirer_id,
		List<Integer>                 message_types,
		List<String>                  transaction_types,
		List<String>                  response_codes,
		Double                        amount,
		int                           amount_type,
		Integer                       max_age_of_trans_hint,
		int                           number_trans_to_retrieve,
		SecurityManager               security_manager,
		boolean						  search_in_archive)
	throws
		XInvalidInput, 
		XExtractNoMatchingTrans, 
		SQLException, 
		Exception
	{
		// Parameter checks
		Parameters.requireNonNull(security_manager, "security_manager"); 
		Parameters.requireNonNull(pan, "pan"); 
		Parameters.requireNonNull(source_node, "source_node");   
		Parameters.requireNonNull(card_acceptor_id_code, "card_acceptor_id_code"); 
		// Card acceptor ID and terminal ID must have an exact length, while the acquirer ID only
		// has an upper limit of 11 characters; the optional ones are checked only when they are
		// set.
		if (card_acceptor_id_code.length() != 15)
		{
			throw new XInvalidInput("Parameter 'card_acceptor_id_code' must comprise exactly 15 characters.");
		}
		if ((terminal_id != null) && (terminal_id.length() != 8))
		{
			throw new XInvalidInput("Parameter 'terminal_id' must comprise exactly 8 characters.");
		}
		if ((acquirer_id != null) && (acquirer_id.length() > 11))
		{
			throw new XInvalidInput("Parameter 'acquirer_id' must comprise at most 11 characters.");
		}
		
		Parameters.requireNonNull(message_types, "message_types"); 
	    if (message_types.size() == 0)
	    {
	    	throw new XInvalidInput("Parameter 'message_types' may not be empty.");
	    }
	    // individual message_types values are not checked.
	    
	    if (transaction_types != null)
	    {
		    // A transaction type filter that is set but empty is rejected, because
		    // getStringFromList would turn it into null, which would silently mean no filter at
		    // all.
		    if (transaction_types.size() == 0)
		    {
		    	throw new XInvalidInput("Parameter 'transaction_types' may not be empty if set.");
		    }
	    }
	    
		Parameters.requireNonNull(response_codes, "response_codes"); 
	    if (response_codes.size() == 0)
	    {
	    	throw new XInvalidInput("Parameter 'response_codes' may not be empty.");
	    }
	    // individual response codes are not checked.
		
		if ((amount_type != AmountType.APPROVED) && 
			(amount_type != AmountType.REQUESTED))
		{
			throw new XInvalidInput("Parameter 'amount_type' must be " +
					AmountType.REQUESTED + 
					" (requested) or " +
					AmountType.APPROVED + 
					" (approved).");
		}
		
		// A null age hint means no age limit and is sent as SQL NULL; zero is accepted.
		if ((max_age_of_trans_hint != null) && (max_age_of_trans_hint < 0))
		{
			throw new XInvalidInput("Parameter 'max_age_of_trans_hint' must not be a negative integer.");
		}
		
		if (number_trans_to_retrieve <= 0)
		{
			throw new XInvalidInput("Parameter 'number_trans_to_retrieve' must be a positive integer.");
		}
		
		// The lists are converted once, before the retry loop, so a null entry fails with
		// XInvalidInput before any connection is taken.
		String msg_types_str = getStringFromList(message_types, "message_types");
		String tran_types_str = getStringFromList(transaction_types, "transaction_types");
		String rsp_codes_str  = getStringFromList(response_codes,  "response_codes");
		
		Connection           con       = null; 
		CallableStatement    stmt      = null;
		ResultSet            rs        = null;

			
		JdbcQueryRetryManager retry_manager = new JdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());
		// The list's initial capacity is the requested maximum number of transactions.
		List<ATranProxy> tran_list = new ArrayList<ATranProxy>(number_trans_to_retrieve);
		
		while (retry_manager.shouldAttemptProcessing())
		{
			// The list is cleared on every attempt so rows read during a failed attempt are not
			// kept along with those of the retry.
			tran_list.clear();
			try
			{
				con  = JdbcManager.getDefaultConnection();
				stmt = con.prepareCall("{call tm_batch_get_trans_with_pan(?,?,?,?,?,?,?,?,?,?,?,?,?)}");
				// The procedure is given the PAN reference from the security manager, not the PAN
				// itself.
				stmt.setString(1, security_manager.getPanReference(pan));
				stmt.setString(2, source_node);
				stmt.setString(3, card_acceptor_id_code);
				// Every optional argument is bound as SQL NULL of a matching type when it is
				// absent, so the procedure can tell that no filter was given.
				if (terminal_id != null) 
				{
					stmt.setString(4, terminal_id);
				}
				else
				{
					stmt.setNull(4, java.sql.Types.VARCHAR);
				}
				if (acquirer_id == null) 
				{
					stmt.setNull(5, java.sql.Types.VARCHAR);
				}
				else
				{
					stmt.setString(5, acquirer_id);
				}
				stmt.setString(6, msg_types_str);
				if (tran_types_str == null) 
				{
					stmt.setNull(7, java.sql.Types.VARCHAR);
				}
				else
				{
					stmt.setString(7, tran_types_str);
				}
				stmt.setString(8, rsp_codes_str);
				if (amount != null) 
				{
					stmt.setDouble(9, amount.doubleValue());
				}
				else
				{
					stmt.setNull(9, java.sql.Types.DOUBLE);
				}
				stmt.setInt(10, amount_type);
				if (max_age_of_trans_hint != null) 
				{
					stmt.setInt(11, max_age_of_trans_hint.intValue());
				}
				else
				{
					stmt.setNull(11, java.sql.Types.INTEGER);
				}
				stmt.setInt(12, number_trans_to_retrieve);
				stmt.setInt(13, (search_in_archive) ? 1 : 0);
				
				StatementResultSetIterator stmt_iter = new StatementResultSetIterator(stmt);
				
				if (stmt_iter.hasMoreResultSets())
				{
					rs = stmt_iter.nextResultSet();
				}
				
				// A call that produced no result set is raised as an SQLException, so it goes
				// through the retry manager like any other database error.
				if (rs == null)
				{
					throw new SQLException("ResultSet is null after executing stored procedure 'tm_batch_get_trans_with_pan'.");
				}
				
				try
				{
					// Each constructor call reads the next row; XExtractTranNotFound marks the end
					// of the result set and is the only way this loop ends.
					while (true)
					{
						TranExtractProxyImpl tran = new TranExtractProxyImpl(rs, security_manager);
						tran_list.add(tran);
					}
				} catch (XExtractTranNotFound ex) {
					//
					// exception getting thrown indicates we run out of trans from 
					// Result Set.
					//
				}
					
				JdbcManager.commit(con, stmt, rs);
			}  catch(SQLException sql) {
					retry_manager.handleException(sql);
			} finally {
					JdbcManager.cleanup(con, stmt, rs);
			}
		}
		
		// Not-found is decided only after the retry loop, using the rows from the last completed
		// attempt.
		if (tran_list.isEmpty())
		{
			throw new XExtractNoMatchingTrans(
				pan,
				source_node,
				card_acceptor_id_code,
				terminal_id,
				msg_types_str,
				rsp_codes_str,
				amount,
				amount_type,
				acquirer_id,
				tran_types_str);
		}
		
		return tran_list;
	}


	/** 
	 * Returns a string representation of a list of objects for use as a list parameter
	 * of a stored procedure. The string is built up of the string values of the individual objects
	 * (obtained with calls to Object.toString()), that are delimited by a comma (','). 
	 * 
	 * @param inputList list of objects. Specifying an empty list or null will result in null being returned.
	 * @param parameterName name of the list parameter for possible error messages.
	 * @return A string representing the list, or null.
	 */
	private static String getStringFromList(List<?> inputList, String parameterName) {
	    // Null and empty lists both give null, which callers bind as SQL NULL.
	    if (inputList == null || inputList.isEmpty()) {
	        return null;
	    }

	    StringBuilder stringBuilder = new StringBuilder();

	    for (int idx = 0; idx < inputList.size(); idx++) {
	        Object value = inputList.get(idx);
	        // Null entries are rejected instead of being written out as the text "null".
	        if (value == null) {
	            throw new XInvalidInput("List parameter '" + parameterName + 
	                                    "' may not be null entries.");
	        }

	        stringBuilder.append(value.toString());
	        // No comma follows the last element; for example [256, 257] gives "256,257".
	        if (idx < inputList.size() - 1) {
	            stringBuilder.append(",");
	        }
	    }

	    return stringBuilder.toString();
	}
    
    /**
     * Reconciliation granularity values.
     */
    public static class ReconGranularity
    {
       public static final int TERMINAL      = 0;
       public static final int CARD_ACCEPTOR = 1;
       public static final int ACQUIRER      = 2;
       public static final int SWITCH        = 3;

       /**
        * Returns the string representation of a reconciliation granularity ID.
        * @param recon_granularity the ID of the reconciliation granularity
        * @return a string representation of reconciliation granularity
        */
       public static String getString(int recon_granularity) {
         switch (recon_granularity) {
           case ReconGranularity.TERMINAL: {
             return "TERMINAL";
           }
           case ReconGranularity.CARD_ACCEPTOR: {
             return "CARD_ACCEPTOR";
           }
           case ReconGranularity.ACQUIRER: {
             return "ACQUIRER";
           }
           case ReconGranularity.SWITCH: {
             // The SWITCH granularity is reported as "NODE", not as its constant name.
             return "NODE";
           }
           default: {
             // Any ID outside the four constants fails instead of returning a placeholder name.
             throw new XSoftwareFailure();
           }
         }
       }
    }

	/**
	 * These values are sent to the stored procedure as the amount type; 1 means the requested
	 * amount is compared and 2 means the approved amount is compared.
	 */
	private static class AmountType {
		private static final int REQUESTED = 1;
		private static final int APPROVED  = 2; 
	}
}
