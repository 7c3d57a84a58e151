/*
 * Converts the acceptor to acquirer totals field between JSON text and a list of TotalGroup
 * objects. fromMsgString parses the text with the shared Jackson mapper into private mirror
 * classes, checks each group's currency, profile, terminal group and totals, then wraps each group
 * as a TotalGroup. toMsgString goes the other way: it strips zero and null totals from each group
 * and writes a JSON object whose grps array holds one object per group. TotalGroup setters run the
 * same checks as parsing before they store a value, so data built in code and data parsed from
 * text obey the same limits.
 */
package belvidor.realtime.sdk.message.bitmap;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.XInvalidInput;

/**
 * Manages the creation and interpretation of the acceptor to acquirer totals field,
 * carried as a JSON string.
 */
public final class AcceptorToAcquirerTotals
{	
	
	/** The ObjectMapper is the main actor class of Jackson package. 
	 *  It provides functionality for reading and writing JSON, either to and from basic POJOs 
	 * (Plain Old Java Objects), or to and from a general-purpose JSON Tree Model.*/
	private static ObjectMapper objectMapper = new ObjectMapper();
	/** Writer created from the ObjectMapper, used to serialize the totals to JSON.*/
	private static ObjectWriter objectWriter = objectMapper.writer();		
	/**
	 * Holds the groups in insertion order; fromMsgString replaces this list, while addTotalGroup
	 * appends to it.
	 */
	private List<TotalGroup>	totalGroups	= new ArrayList<TotalGroup>();

	/**
	 * Returns the live list, not a copy, so changes made by the caller affect what toMsgString
	 * writes.
	 */
	public List<TotalGroup> getTotalGroups() 
	{
		return totalGroups;
	}

	public void addTotalGroup(TotalGroup totalGroup) 
	{
		this.totalGroups.add(totalGroup);
	}
	
	public void fromMsgString(String msg) throws XAcceptorToAcquirerTotalsUnableToExtract
	{
		// Blank or whitespace-only text leaves the current groups untouched rather than clearing
		// them.
		if (msg.trim().length() == 0)
			return; // no error, just no data to process
		
		try 
		{
			AcceptorToAcquirerInternal internalAcceptorToAcquirer = (AcceptorToAcquirerInternal) deserialize(msg, AcceptorToAcquirerInternal.class);
			// The list is replaced only after the JSON has parsed; if a later group fails its
			// checks, groups accepted before it stay in the new list.
			totalGroups = new ArrayList<TotalGroup>();
			
			for (TotalGroupInternal internalGroup : internalAcceptorToAcquirer.getGrps())
			{	
				String currency = internalGroup.getCurr();				
				validateCurrency(currency);
				
				String cardAppProfile = internalGroup.getCap();				
				validateCardAppProfile(cardAppProfile);
				
				String terminalGroup = internalGroup.getTgrp();				
				validateTerminalGroup(terminalGroup);
				
				Map<String, Long> totals = internalGroup.getTtls();
				
				// Every value in ttls is checked, including keys that match no ETotalType; null
				// values pass and negative ones throw.
				for (Map.Entry<String, Long> entry : totals.entrySet()) 
				{
					validateTotal(entry.getValue());
				}					
				
				totalGroups.add(new TotalGroup(internalGroup));				
			}
		} 
		catch (Exception e) 
		{
			// Checking and parsing failures alike are wrapped, with the original text kept in the
			// new exception.
			XAcceptorToAcquirerTotalsUnableToExtract fe = new XAcceptorToAcquirerTotalsUnableToExtract(msg, e);
			throw fe;
		}
	}
	
	public String toMsgString() throws XAcceptorToAcquirerTotalsUnableToConstruct
	{
		if (totalGroups.isEmpty())
		{						
			// An empty list produces null rather than a JSON object with an empty grps array.
			return null; 
		}
		else 
		{
			try 
			{ 				
				AcceptorToAcquirerInternal internalAcceptorToAcquirer = new AcceptorToAcquirerInternal();
				
				for(TotalGroup group : totalGroups)
				{
					TotalGroupInternal groupInternal = group.getTotalGroupInternal();
					// This replaces the group's own map, so the group itself is changed: with ttls
					// {nCr:5, nDt:0}, the output holds only nCr, and getNrDebit() afterwards
					// returns null.
					Map<String, Long> totalsNoZeroMap = removeZeroTotals(groupInternal.getTtls());
					groupInternal.setTtls(totalsNoZeroMap);
					
					internalAcceptorToAcquirer.addGrp(groupInternal);
				}							
				
				String jsonString = serialize(internalAcceptorToAcquirer);
				return jsonString;
			} 
			catch (Exception e) 
			{
				XAcceptorToAcquirerTotalsUnableToConstruct fe = new XAcceptorToAcquirerTotalsUnableToConstruct(e);
				throw fe;
			}
		}
	}

	/**
	 * Public view of one group, holding currency, card application profile, terminal group and a
	 * map of totals keyed by ETotalType ids.
	 */
	public static final class TotalGroup
	{
		private TotalGroupInternal	internalTotalGroup	= null;
		
		public TotalGroup()
		{
			internalTotalGroup = new TotalGroupInternal();
		}
				
		/**
		 * Used only when parsing, to wrap a group that has already passed the checks.
		 */
		private TotalGroup(TotalGroupInternal internalTotalGroup)
		{
			this.internalTotalGroup = internalTotalGroup;
		}
		public String getCurrency() 
		{
			return internalTotalGroup.getCurr();
		}

		public String getCardAppProfile() 
		{
			return internalTotalGroup.getCap();
		}

		public String getTerminalGroup() 
		{
			return internalTotalGroup.getTgrp();
		}
		
		/**
		 * The check comes first, so an invalid value throws and leaves the earlier value in place.
		 */
		public void setCurrency(String currency) throws XInvalidInput
		{
			validateCurrency(currency);
			internalTotalGroup.setCurr(currency);
		}
		
		public void setCardAppProfile(String cardAppProfile) throws XInvalidInput
		{
			validateCardAppProfile(cardAppProfile);
			internalTotalGroup.setCap(cardAppProfile);
		}
		
		public void setTerminalGroup(String terminalGroup) throws XInvalidInput
		{
			validateTerminalGroup(terminalGroup);
			internalTotalGroup.setTgrp(terminalGroup);
		}

		public Long getNrCredit()
		{
			return internalTotalGroup.getTotal(ETotalType.NR_CREDIT);
		}
		
		/**
		 * A null value passes the check and is stored as a null entry, which toMsgString later
		 * drops along with zero entries.
		 */
		public void setNrCredit(Long value) throws XInvalidInput
		{
			validateTotal(value);
			internalTotalGroup.addTotal(ETotalType.NR_CREDIT, value);
		}

		public Long getNrCreditRev()
		{
			return internalTotalGroup.getTotal(ETotalType.NR_CREDIT_REV);
		}
		
		public void setNrCreditRev(Long value) throws XInvalidInput
		{			
			validateTotal(value);
			internalTotalGroup.addTotal(ETotalType.NR_CREDIT_REV, value);
		}

		public Long getNrDebit()
		{
			return internalTotalGroup.getTotal(ETotalType.NR_DEBIT);
		}
		
		public void setNrDebit(Long value) throws XInvalidInput
		{			
			validateTotal(value);
			internalTotalGroup.addTotal(ETotalType.NR_DEBIT, value);
		}

		public Long getNrDebitRev()
		{
			return internalTotalGroup.getTotal(ETotalType.NR_DEBIT_REV);
		}
		
		public void setNrDebitRev(Long value) throws XInvalidInput
		{			
			validateTotal(value);
			internalTotalGroup.addTotal(ETotalType.NR_DEBIT_REV, value);
		}

		public Long getNrFailNotifications()
		{
			return internalTotalGroup.getTotal(ETotalType.NR_FAIL);
		}
		
		public void setNrFailNotifications(Long value) throws XInvalidInput
		{		
			validateTotal(value);
			internalTotalGroup.addTotal(ETotalType.NR_FAIL, value);
		}

		public Long getNrDeclineNotifications()
		{
			return internalTotalGroup.getTotal(ETotalType.NR_DECLINE);
		}
		
		public void setNrDeclineNotifications(Long value) throws XInvalidInput
		{			
			validateTotal(value);
			internalTotalGroup.addTotal(ETotalType.NR_DECLINE, value);
		}

		public Long getAmountCredit()
		{
			return internalTotalGroup.getTotal(ETotalType.AMOUNT_CREDIT);
		}
		
		public void setAmountCredit(Long value) throws XInvalidInput
		{			
			validateTotal(value);
			internalTotalGroup.addTotal(ETotalType.AMOUNT_CREDIT, value);
		}

		public Long getAmountCreditRev()
		{
			return internalTotalGroup.getTotal(ETotalType.AMOUNT_CREDIT_REVERSAL);
		}
		
		public void setAmountCreditRev(Long value) throws XInvalidInput
		{			
			validateTotal(value);
			internalTotalGroup.addTotal(ETotalType.AMOUNT_CREDIT_REVERSAL, value);
		}

		public Long getAmountDebit()
		{
			return internalTotalGroup.getTotal(ETotalType.AMOUNT_DEBIT);
		}
		
		public void setAmountDebit(Long value) throws XInvalidInput
		{			
			validateTotal(value);
			internalTotalGroup.addTotal(ETotalType.AMOUNT_DEBIT, value);
		}

		public Long getAmountDebitRev()
		{
			return internalTotalGroup.getTotal(ETotalType.AMOUNT_DEBIT_REVERSAL);
		}
		
		public void setAmountDebitRev(Long value) throws XInvalidInput
		{			
			validateTotal(value);
			internalTotalGroup.addTotal(ETotalType.AMOUNT_DEBIT_REVERSAL, value);
		}

		public Long getAmountFailure()
		{
			return internalTotalGroup.getTotal(ETotalType.AMOUNT_FAILURE);
		}
		
		public void setAmountFailure(Long value) throws XInvalidInput
		{			
			validateTotal(value);
			internalTotalGroup.addTotal(ETotalType.AMOUNT_FAILURE, value);
		}

		public Long getAmountDecline()
		{
			return internalTotalGroup.getTotal(ETotalType.AMOUNT_DECLINE);
		}
		
		public void setAmountDecline(Long value) throws XInvalidInput
		{			
			validateTotal(value);
			internalTotalGroup.addTotal(ETotalType.AMOUNT_DECLINE, value);
		}
		
		private TotalGroupInternal getTotalGroupInternal()
		{
			return internalTotalGroup;
		}
	}
		
	/**
	 * Each constant's id is the key used for that total in the JSON ttls object and in the group's
	 * map.
	 */
	public enum ETotalType
	{		
		NR_CREDIT("nCr"),
		NR_CREDIT_REV("nCrR"),
		NR_DEBIT("nDt"),
		NR_DEBIT_REV("nDtR"),
		NR_FAIL("nFail"),
		NR_DECLINE("nDecl"),
		AMOUNT_CREDIT("aCr"),
		AMOUNT_CREDIT_REVERSAL("aCrR"),
		AMOUNT_DEBIT("aDt"),
		AMOUNT_DEBIT_REVERSAL("aDtR"),
		AMOUNT_FAILURE("aFail"),
		AMOUNT_DECLINE("aDecl");	
		
		public String totalTypeId;		
		
		ETotalType(String totalTypeId)
		{
			this.totalTypeId = totalTypeId;
		}
	}
				
	/**
	 * Mirrors the top-level JSON object; with no setter, Jackson fills grps through the getter's
	 * list by default.
	 */
	private static class AcceptorToAcquirerInternal
	{
		private List<TotalGroupInternal> grps = new ArrayList<TotalGroupInternal>();
		
		public List<TotalGroupInternal> getGrps() {
			return grps;
		}

		public void addGrp(TotalGroupInternal grp) {
			this.grps.add(grp);
		}						
	}
	/**
	 * Null currency, profile or terminal group is left out of the JSON rather than written as
	 * null.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private static class TotalGroupInternal
	{
		private String curr = null;
		private String cap = null;
		private String tgrp = null;
		private Map<String, Long> ttls = new HashMap<String, Long>();
		
		/**
		 * Puts under the type's id, so a second call for the same type overwrites the first value.
		 */
		public void addTotal(ETotalType totalType, Long value)
		{
			ttls.put(totalType.totalTypeId, value);
		}
		
		/**
		 * Returns null both when the total was never set and when it was set to null.
		 */
		public Long getTotal(ETotalType totalType)
		{						
			return ttls.get(totalType.totalTypeId);			
		}				

		public String getCurr() {
			return curr;
		}

		public void setCurr(String curr) {
			this.curr = curr;
		}

		public String getCap() {
			return cap;
		}

		public void setCap(String cap) {
			this.cap = cap;
		}

		public String getTgrp() {
			return tgrp;
		}

		public void setTgrp(String tgrp) {
			this.tgrp = tgrp;
		}

		public Map<String, Long> getTtls() {
			return ttls;
		}

		public void setTtls(Map<String, Long> ttls) {
			this.ttls = ttls;
		}
	}

	/**
	 * Property names come from the getters, so the output looks like
	 * {"grps":[{"curr":"EUR","ttls":{"nCr":5}}]}.
	 */
	private String serialize(Object object) throws IOException
	{
		return objectWriter.writeValueAsString(object);		
	}
	
	private Object deserialize(String jsonString, Class<?> clazz) throws IOException
	{
		return objectMapper.readValue(jsonString, clazz);
	}
	
	/**
	 * Null is accepted; a non-null value must be at most 35 characters and pass
	 * Validator.isValidAns.
	 */
	private static void validateCardAppProfile(String cardAppProfile) throws XInvalidInput 
	{
		if (cardAppProfile != null && (cardAppProfile.length() > 35 || !Validator.isValidAns(cardAppProfile)))
		{
			throw new XInvalidInput("Invalid Card Application Profile (" + cardAppProfile + ")");
		}
	}

	/**
	 * Same rule as the card application profile: null passes, otherwise at most 35 characters and
	 * isValidAns.
	 */
	private static void validateTerminalGroup(String terminalGroup) throws XInvalidInput 
	{		
		if (terminalGroup != null && (terminalGroup.length() > 35 || !Validator.isValidAns(terminalGroup)))
		{
			throw new XInvalidInput("Invalid Card Acceptor Terminal Group ID (" + terminalGroup + ")");
		}
	}
	/**
	 * Null passes; otherwise the value must be exactly three characters and pass
	 * Validator.isValidAn, so "EU" and "EURO" both throw.
	 */
	private static void validateCurrency(String currency) throws XInvalidInput 
	{		
		if (currency != null && (currency.length() != 3 || !Validator.isValidAn(currency)))
		{
			throw new XInvalidInput("Invalid currency (" + currency + ")");
		}
	}

	/**
	 * Zero and null are allowed; only negative values such as -1 are rejected.
	 */
	private static void validateTotal(Long totalValue) throws XInvalidInput 
	{	
		if (totalValue != null && totalValue < 0)
		{
			throw new XInvalidInput("Invalid Total value (" + totalValue + ")");
		}
	}
	
	/**
	 * Builds a new map and leaves the input untouched; the caller decides whether to store the
	 * result.
	 */
	private static Map<String, Long> removeZeroTotals(Map<String, Long> totalsMap)
	{
		Map<String, Long> totalsNoZeroMap = new HashMap<String, Long>();
		for (Map.Entry<String, Long> totalEntry : totalsMap.entrySet())
		{	
			Long totalValue = totalEntry.getValue();
			// The Long is unboxed for the numeric comparison with 0, and the null check before it
			// prevents a NullPointerException from unboxing.
			if (totalValue != null && totalValue != 0)
				totalsNoZeroMap.put(totalEntry.getKey(), totalEntry.getValue());
		}
				
		return totalsNoZeroMap;
	}
}
