/*
 * Checks a fixed list of files against expected timestamps and supplies a fixed description and
 * version string. doValidation builds one PatchStatus, passes that same instance to every
 * checkFileDate call in source order, and returns it, so anything the inherited checks record is
 * gathered in one object per run. Each check pairs a backslash-separated path that starts with a
 * percent-delimited placeholder with a java.sql.Date built from a millisecond count. The class has
 * no fields, so its three methods share no state and can be called in any order.
 */
package belvidor.realtime.irp;

import java.sql.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Adds no fields or constructors to APatch. Its three protected methods are its whole
 * contribution, and each builds or returns its result afresh on every call, so nothing carries
 * over from one call to the next.
 */
public class Patch153 extends APatch
{
	/**
	 * Runs every check as one straight sequence with no branches, loops or try blocks, then
	 * returns the status. Nothing here catches exceptions, so a check that throws stops all later
	 * calls and the caller gets the exception instead of a status. To add a file, insert one more
	 * checkFileDate call with its path, its expected millisecond value and patch_status anywhere
	 * before the return. The position decides only when that check runs relative to the others.
	 */
	protected PatchStatus doValidation()
	{
		// A new status is made on each call, so two runs of doValidation never share results. This
		// local is the only object threaded through the checks, and it is what the method returns.
		PatchStatus patch_status = new PatchStatus();
		// Each check takes a path, the expected time and the shared status. Each doubled backslash
		// in the literal is one backslash at run time, so "\\irp\\java" in source is \irp\java.
		// Java leaves the percent-delimited placeholder as plain text, and nothing in this class
		// expands it. new Date(1716291938576L) uses java.sql.Date's millisecond constructor, which
		// keeps the given count, so getTime() on it returns 1716291938576.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveModeValidator.class",
				new Date(1716291938576L), patch_status);
		// A call wrapped over several lines differs from a single-line call only in layout. The
		// expected value here is 1716291938579, 3 ms above the previous call's 1716291938576, and
		// most neighbouring entries in the list differ by about that much.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStandaloneUtil$ErrorExitCodes.class",
				new Date(1716291938579L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStandaloneUtil$Mode.class",
				new Date(1716291938582L), patch_status);
		// Every entry in this run lies in the storebatchesnid folder. The run climbs from
		// 1716291938576 to 1716291938659 at the XStoreBatchesIntegrationDriverInitializationError
		// entry, a span of 83 ms.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStandaloneUtil.class",
				new Date(1716291938585L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStoreBatchSyncHandler.class",
				new Date(1716291938588L), patch_status);
		// The ActiveActiveStoreBatchSyncMsg entries step through 1716291938592, 1716291938595,
		// 1716291938600, 1716291938605 and 1716291938608, gaps of 3, 5, 5 and 3 ms. The spacing
		// between neighbouring values is therefore not a fixed increment.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStoreBatchSyncMsg$Bit.class",
				new Date(1716291938592L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStoreBatchSyncMsg$MsgType.class",
				new Date(1716291938595L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStoreBatchSyncMsg$Operation.class",
				new Date(1716291938600L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStoreBatchSyncMsg$RspCode.class",
				new Date(1716291938605L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStoreBatchSyncMsg.class",
				new Date(1716291938608L), patch_status);
		// Batch.class expects 1716291938612, 4 ms after the previous 1716291938608. Its date and
		// status sit on the same line and the wrap only keeps the line short.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\Batch.class", new Date(1716291938612L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\BatchData$1.class",
				new Date(1716291938615L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\BatchData$StoreBatchData.class",
				new Date(1716291938618L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\BatchData.class", new Date(1716291938621L),
				patch_status);
		// BatchManager$EUpdateStatus expects 1716291938624 and BatchManager.class expects
		// 1716291938627, so the nested entry is checked 3 ms earlier than its outer class file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\BatchManager$EUpdateStatus.class",
				new Date(1716291938624L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\BatchManager.class",
				new Date(1716291938627L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\Store$ESyncState.class",
				new Date(1716291938630L), patch_status);
		// Store.class expects 1716291938633, and the Store$ESyncState entry just before it expects
		// 1716291938630. As in most groups here, the outer class file follows its nested entries.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\Store.class", new Date(1716291938633L),
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesDriverConfig$Parameter.class",
				new Date(1716291938636L), patch_status);
		// StoreBatchesDriverConfig.class at 1716291938639 follows its Parameter entry at
		// 1716291938636.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesDriverConfig.class",
				new Date(1716291938639L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesDriverEventLogger.class",
				new Date(1716291938642L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesIntegrationDriver$1.class",
				new Date(1716291938645L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesIntegrationDriver$EMode.class",
				new Date(1716291938648L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesIntegrationDriver$RefreshActiveActiveModeThread.class",
				new Date(1716291938651L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesIntegrationDriver$StructuredDataTags.class",
				new Date(1716291938653L), patch_status);
		// StoreBatchesIntegrationDriver has four nested entries checked just before it, $1,
		// $EMode, $RefreshActiveActiveModeThread and $StructuredDataTags, at 1716291938645,
		// 1716291938648, 1716291938651 and 1716291938653. The outer file expects 1716291938656, so
		// the last gap before it is 3 ms.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesIntegrationDriver.class",
				new Date(1716291938656L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\XStoreBatchesIntegrationDriverInitializationError.class",
				new Date(1716291938659L), patch_status);
		// Expected values keep rising through this run, from 1716291938662 to 1716291938704 at its
		// last storebatchesnid entry, 42 ms in all. Each call gets the same status object as the
		// ones above.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStandaloneUtil$ErrorExitCodes.class",
				new Date(1716291938662L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStandaloneUtil$Mode.class",
				new Date(1716291938665L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStoreBatchSyncMsg$Bit.class",
				new Date(1716291938668L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStoreBatchSyncMsg$MsgType.class",
				new Date(1716291938671L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStoreBatchSyncMsg$Operation.class",
				new Date(1716291938674L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\ActiveActiveStoreBatchSyncMsg$RspCode.class",
				new Date(1716291938677L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\BatchData$1.class",
				new Date(1716291938680L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\BatchData$StoreBatchData.class",
				new Date(1716291938683L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\BatchManager$EUpdateStatus.class",
				new Date(1716291938686L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\Store$ESyncState.class",
				new Date(1716291938689L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesDriverConfig$Parameter.class",
				new Date(1716291938692L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesIntegrationDriver$1.class",
				new Date(1716291938695L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesIntegrationDriver$EMode.class",
				new Date(1716291938698L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesIntegrationDriver$RefreshActiveActiveModeThread.class",
				new Date(1716291938701L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\StoreBatchesIntegrationDriver$StructuredDataTags.class",
				new Date(1716291938704L), patch_status);
		// The addtotals subfolder starts here at 1716291938707, 3 ms after the previous entry. Its
		// paths add one more folder level under storebatchesnid, so a new file in it needs that
		// extra segment in its literal.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AcceptorToAcquirerTotals$1.class",
				new Date(1716291938707L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AcceptorToAcquirerTotals$AcceptorToAcquirerInternal.class",
				new Date(1716291938710L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AcceptorToAcquirerTotals$ETotalType.class",
				new Date(1716291938713L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AcceptorToAcquirerTotals$TotalGroup.class",
				new Date(1716291938716L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AcceptorToAcquirerTotals$TotalGroupInternal.class",
				new Date(1716291938719L), patch_status);
		// AcceptorToAcquirerTotals.class expects 1716291938722, after its five nested entries at
		// 1716291938707, 1716291938710, 1716291938713, 1716291938716 and 1716291938719, each 3 ms
		// apart.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AcceptorToAcquirerTotals.class",
				new Date(1716291938722L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AdditionalTotals$ErrorCode.class",
				new Date(1716291938725L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AdditionalTotals.class",
				new Date(1716291938728L), patch_status);
		// The AddTotalsIso8583 group follows the same pattern: nested entries from 1716291938732
		// to 1716291938744, then the outer class file at 1716291938747.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AddTotalsIso8583$1.class",
				new Date(1716291938732L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AddTotalsIso8583$AdditionalTotalsIso8583Internal.class",
				new Date(1716291938735L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AddTotalsIso8583$ETotalType.class",
				new Date(1716291938738L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AddTotalsIso8583$TotalGroup.class",
				new Date(1716291938741L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AddTotalsIso8583$TotalGroupInternal.class",
				new Date(1716291938744L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AddTotalsIso8583.class",
				new Date(1716291938747L), patch_status);
		// Two X-prefixed class files in addtotals end this run, at 1716291938750 and
		// 1716291938753.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\XAdditionalTotalsUnableToConstruct.class",
				new Date(1716291938750L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\XAdditionalTotalsUnableToExtract.class",
				new Date(1716291938753L), patch_status);
		// Values here rise from 1716291938756 to 1716291938787 at the
		// AddTotalsIso8583$TotalGroupInternal entry. That is 31 ms over ten steps: nine of 3 ms
		// and one of 4 ms, at the AcceptorToAcquirerTotals$TotalGroup entry.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AcceptorToAcquirerTotals$1.class",
				new Date(1716291938756L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AcceptorToAcquirerTotals$AcceptorToAcquirerInternal.class",
				new Date(1716291938759L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AcceptorToAcquirerTotals$ETotalType.class",
				new Date(1716291938762L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AcceptorToAcquirerTotals$TotalGroup.class",
				new Date(1716291938766L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AcceptorToAcquirerTotals$TotalGroupInternal.class",
				new Date(1716291938769L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AdditionalTotals$ErrorCode.class",
				new Date(1716291938772L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AddTotalsIso8583$1.class",
				new Date(1716291938775L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AddTotalsIso8583$AdditionalTotalsIso8583Internal.class",
				new Date(1716291938778L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AddTotalsIso8583$ETotalType.class",
				new Date(1716291938781L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AddTotalsIso8583$TotalGroup.class",
				new Date(1716291938784L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\addtotals\\AddTotalsIso8583$TotalGroupInternal.class",
				new Date(1716291938787L), patch_status);
		// The cleaner subfolder begins here at 1716291938791, 4 ms after the previous
		// 1716291938787.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\cleaner\\AuditTrailStoreBatchesCleanListener.class",
				new Date(1716291938791L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\cleaner\\ProcessLogStoreBatchesCleanerListener.class",
				new Date(1716291938794L), patch_status);
		// StoreBatchesCleaner.class expects 1716291938796, after the two listener entries at
		// 1716291938791 and 1716291938794.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\cleaner\\StoreBatchesCleaner.class",
				new Date(1716291938796L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\cleaner\\StoreBatchesCleanerUtil$CommandLineParameters.class",
				new Date(1716291938800L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\cleaner\\StoreBatchesCleanerUtil$Messages.class",
				new Date(1716291938803L), patch_status);
		// StoreBatchesCleanerUtil.class expects 1716291938806 and is checked after its two nested
		// entries at 1716291938800 and 1716291938803.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\cleaner\\StoreBatchesCleanerUtil.class",
				new Date(1716291938806L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\cleaner\\StoreBatchesCleanerUtil$CommandLineParameters.class",
				new Date(1716291938809L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\storebatchesnid\\cleaner\\StoreBatchesCleanerUtil$Messages.class",
				new Date(1716291938812L), patch_status);
		// Paths move up from storebatchesnid to the nid folder itself. This run starts at
		// 1716291938816, and each driver's nested entries come just before its outer class file,
		// as with AcquiringInstitutionIdIntegrationDriver at 1716291938821.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1716291938816L), patch_status);
		// The step from the previous value is only 2 ms here (1716291938818 minus 1716291938816),
		// another sign that the gaps between expected values vary.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
				new Date(1716291938818L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class",
				new Date(1716291938821L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
				new Date(1716291938824L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
				new Date(1716291938827L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class",
				new Date(1716291938830L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class",
				new Date(1716291938832L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",
				new Date(1716291938835L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver.class",
				new Date(1716291938838L), patch_status);
		// DeclineNRLBinIntegrationDriver's two nested entries, at 1716291938841 and 1716291938844,
		// come before the outer file at 1716291938846, a 2 ms step.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
				new Date(1716291938841L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
				new Date(1716291938844L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class",
				new Date(1716291938846L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver$StructuredDataTags.class",
				new Date(1716291938849L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver.class",
				new Date(1716291938852L), patch_status);
		// HighAvailabilityIntegrationDriver and IccDataIntegrationDriver have no nested entries in
		// this run, so each is a single check, at 1716291938855 and 1716291938857.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\HighAvailabilityIntegrationDriver.class",
				new Date(1716291938855L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", new Date(1716291938857L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\LocalCardIntegrationDriver$CardTypes.class",
				new Date(1716291938860L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\LocalCardIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1716291938863L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\LocalCardIntegrationDriver$StructuredDataTags.class",
				new Date(1716291938866L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\LocalCardIntegrationDriver.class",
				new Date(1716291938869L), patch_status);
		// This is NamedUserParameters in the nid folder. Other NamedUserParameters paths further
		// down sit in the panhashnid and apmnid folders, and only the folder part of each literal
		// tells them apart.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class", new Date(1716291938871L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters.class", new Date(1716291938874L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class", new Date(1716291938877L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PANtoSDIntegrationDriver.class", new Date(1716291938880L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1716291938882L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
				new Date(1716291938885L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class",
				new Date(1716291938888L), patch_status);
		// PinAtPosIntegrationDriver has the most nested entries of any driver in this run: seven,
		// from 1716291938891 to 1716291938908. The outer class follows at 1716291938911.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
				new Date(1716291938891L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
				new Date(1716291938894L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
				new Date(1716291938897L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
				new Date(1716291938900L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
				new Date(1716291938902L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
				new Date(1716291938905L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
				new Date(1716291938908L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", new Date(1716291938911L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1716291938914L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
				new Date(1716291938916L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class",
				new Date(1716291938919L), patch_status);
		// TrangMgrBypassIntegrationDriver is a single check at 1716291938922, and its name is used
		// exactly as it appears in the path.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\TrangMgrBypassIntegrationDriver.class",
				new Date(1716291938922L), patch_status);
		// The UnlinkedRevIntegrationDriver group, 1716291938925 to 1716291938931, closes this nid
		// run.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
				new Date(1716291938925L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
				new Date(1716291938928L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class",
				new Date(1716291938931L), patch_status);
		// Up to the UnlinkedRevIntegrationDriver$StructuredDataTags entry, this run holds only
		// nested entries of nid classes, from 1716291938934 to 1716291939005, 71 ms in all.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1716291938934L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
				new Date(1716291938937L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
				new Date(1716291938940L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
				new Date(1716291938943L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class",
				new Date(1716291938946L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",
				new Date(1716291938949L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
				new Date(1716291938951L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
				new Date(1716291938954L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver$StructuredDataTags.class",
				new Date(1716291938957L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\LocalCardIntegrationDriver$CardTypes.class",
				new Date(1716291938960L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\LocalCardIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1716291938963L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\LocalCardIntegrationDriver$StructuredDataTags.class",
				new Date(1716291938966L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",
				new Date(1716291938968L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1716291938971L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
				new Date(1716291938974L), patch_status);
		// The PinAtPosIntegrationDriver nested entries here run from 1716291938977 to
		// 1716291938994 in steps of 3, 3, 2, 3, 3 and 3 ms.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
				new Date(1716291938977L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
				new Date(1716291938980L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
				new Date(1716291938983L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
				new Date(1716291938985L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
				new Date(1716291938988L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
				new Date(1716291938991L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
				new Date(1716291938994L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1716291938996L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
				new Date(1716291938999L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
				new Date(1716291939002L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
				new Date(1716291939005L), patch_status);
		// The util folder starts here at 1716291939009, 4 ms after the previous 1716291939005.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class",
				new Date(1716291939009L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",
				new Date(1716291939011L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class",
				new Date(1716291939014L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",
				new Date(1716291939017L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper.class", new Date(1716291939020L),
				patch_status);
		// Constants has four nested entries, 1716291939023 to 1716291939031, followed by
		// Constants.class at 1716291939034. The first step in the group is 2 ms and the rest are 3
		// ms.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", new Date(1716291939023L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
				new Date(1716291939025L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
				new Date(1716291939028L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",
				new Date(1716291939031L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class", new Date(1716291939034L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", new Date(1716291939036L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", new Date(1716291939039L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class",
				new Date(1716291939042L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", new Date(1716291939045L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", new Date(1716291939047L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", new Date(1716291939050L), patch_status);
		// EComSecurity's three nested entries, at 1716291939053, 1716291939056 and 1716291939059,
		// come before EComSecurity.class at 1716291939061.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
				new Date(1716291939053L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", new Date(1716291939056L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", new Date(1716291939059L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", new Date(1716291939061L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class",
				new Date(1716291939064L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", new Date(1716291939067L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\FleetCardDataHelper.class", new Date(1716291939070L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class", new Date(1716291939073L),
				patch_status);
		// IRPHashUtils, IRPSecurityUtils and IRPXmlUtils are single checks at 1716291939075,
		// 1716291939078 and 1716291939081, 3 ms apart.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", new Date(1716291939075L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", new Date(1716291939078L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", new Date(1716291939081L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MerchantHelper$StructuredDataKeys.class",
				new Date(1716291939084L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MerchantHelper.class", new Date(1716291939087L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", new Date(1716291939090L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", new Date(1716291939093L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", new Date(1716291939095L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class",
				new Date(1716291939098L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
				new Date(1716291939101L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",
				new Date(1716291939104L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils.class", new Date(1716291939107L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class", new Date(1716291939109L), patch_status);
		// Tlv in util, expected at 1716291939115 on the following line, is a different path from
		// the Tlv class file in the emv folder, which is checked further down with its own value.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class", new Date(1716291939112L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv.class", new Date(1716291939115L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
				new Date(1716291939117L), patch_status);
		// TpduUtils.class expects 1716291939121, 4 ms after its nested entry's 1716291939117.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class", new Date(1716291939121L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XErrorExtractingTlvField.class",
				new Date(1716291939123L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
				new Date(1716291939126L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", new Date(1716291939129L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", new Date(1716291939132L), patch_status);
		// Up to the XMLDataHelper$SubTags entry, every path here is a nested entry in util. The
		// values run from 1716291939135 to 1716291939186, 51 ms across nineteen entries.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class",
				new Date(1716291939135L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",
				new Date(1716291939137L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",
				new Date(1716291939140L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", new Date(1716291939143L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
				new Date(1716291939146L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
				new Date(1716291939148L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",
				new Date(1716291939151L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
				new Date(1716291939154L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", new Date(1716291939157L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", new Date(1716291939160L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MerchantHelper$StructuredDataKeys.class",
				new Date(1716291939163L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", new Date(1716291939166L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", new Date(1716291939169L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
				new Date(1716291939171L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",
				new Date(1716291939174L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class", new Date(1716291939177L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
				new Date(1716291939180L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
				new Date(1716291939183L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", new Date(1716291939186L),
				patch_status);
		// The emv folder starts at 1716291939189. Its Tag, TagICC, Tlv and TlvICC files are
		// checked with any nested entry placed just before the outer file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", new Date(1716291939189L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", new Date(1716291939192L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", new Date(1716291939194L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", new Date(1716291939197L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
				new Date(1716291939200L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", new Date(1716291939203L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", new Date(1716291939205L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", new Date(1716291939208L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
				new Date(1716291939211L), patch_status);
		// The bin folder starts here at 1716291939215, 4 ms after the prior 1716291939211.
		// BinRangeLeaf and BinRangeTree come first, then the loader and parser files.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class", new Date(1716291939215L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class", new Date(1716291939217L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
				new Date(1716291939220L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class",
				new Date(1716291939223L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class", new Date(1716291939225L),
				patch_status);
		// The bin parser has seven nested entries, from 1716291939228 to 1716291939244, and its
		// outer class file follows at 1716291939247.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", new Date(1716291939228L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
				new Date(1716291939231L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", new Date(1716291939234L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
				new Date(1716291939236L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
				new Date(1716291939239L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
				new Date(1716291939242L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
				new Date(1716291939244L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class", new Date(1716291939247L),
				patch_status);
		// Nine X-prefixed class files in bin follow, from 1716291939250 to 1716291939272.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class",
				new Date(1716291939250L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class",
				new Date(1716291939253L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class", new Date(1716291939256L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class",
				new Date(1716291939258L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class",
				new Date(1716291939261L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class", new Date(1716291939264L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class", new Date(1716291939267L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class", new Date(1716291939269L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class", new Date(1716291939272L),
				patch_status);
		// Nested entries of the bin loader data and parser run from 1716291939275 to 1716291939294
		// here.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
				new Date(1716291939275L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", new Date(1716291939278L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
				new Date(1716291939281L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", new Date(1716291939283L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
				new Date(1716291939286L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
				new Date(1716291939289L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
				new Date(1716291939292L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
				new Date(1716291939294L), patch_status);
		// The irp root folder starts here at 1716291939304, a 10 ms jump from the previous
		// 1716291939294, far wider than the usual 2 to 4 ms.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", new Date(1716291939304L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", new Date(1716291939307L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", new Date(1716291939310L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", new Date(1716291939312L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", new Date(1716291939315L), patch_status);
		// A run of PatchNNN.class files follows in ascending order of the numbers in their names,
		// from Patch001 at 1716291939318 to Patch151 at 1716291939696, 378 ms apart.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", new Date(1716291939318L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", new Date(1716291939321L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", new Date(1716291939323L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", new Date(1716291939326L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", new Date(1716291939328L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", new Date(1716291939331L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", new Date(1716291939334L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", new Date(1716291939336L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", new Date(1716291939339L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", new Date(1716291939342L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", new Date(1716291939344L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", new Date(1716291939347L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", new Date(1716291939349L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", new Date(1716291939352L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", new Date(1716291939355L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", new Date(1716291939357L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", new Date(1716291939360L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", new Date(1716291939362L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", new Date(1716291939365L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", new Date(1716291939368L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", new Date(1716291939371L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", new Date(1716291939374L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", new Date(1716291939376L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", new Date(1716291939379L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", new Date(1716291939382L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", new Date(1716291939384L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", new Date(1716291939387L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", new Date(1716291939390L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", new Date(1716291939392L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", new Date(1716291939395L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", new Date(1716291939397L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", new Date(1716291939400L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", new Date(1716291939403L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", new Date(1716291939405L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", new Date(1716291939408L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", new Date(1716291939411L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", new Date(1716291939414L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", new Date(1716291939417L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", new Date(1716291939420L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", new Date(1716291939422L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", new Date(1716291939425L), patch_status);
		// Values in the patch run grow by 2 or 3 ms per entry; Patch049 expects 1716291939428, 3
		// ms after Patch048's 1716291939425.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", new Date(1716291939428L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", new Date(1716291939431L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", new Date(1716291939433L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", new Date(1716291939436L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", new Date(1716291939438L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", new Date(1716291939441L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", new Date(1716291939444L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", new Date(1716291939446L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", new Date(1716291939449L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", new Date(1716291939452L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", new Date(1716291939454L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", new Date(1716291939457L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", new Date(1716291939460L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", new Date(1716291939462L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", new Date(1716291939465L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", new Date(1716291939467L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class", new Date(1716291939470L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class", new Date(1716291939473L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class", new Date(1716291939475L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class", new Date(1716291939478L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class", new Date(1716291939481L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class", new Date(1716291939483L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class", new Date(1716291939486L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class", new Date(1716291939489L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class", new Date(1716291939491L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class", new Date(1716291939494L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class", new Date(1716291939496L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class", new Date(1716291939499L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class", new Date(1716291939502L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class", new Date(1716291939504L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class", new Date(1716291939507L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class", new Date(1716291939510L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class", new Date(1716291939512L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class", new Date(1716291939515L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class", new Date(1716291939517L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class", new Date(1716291939520L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class", new Date(1716291939523L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class", new Date(1716291939525L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class", new Date(1716291939528L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class", new Date(1716291939531L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class", new Date(1716291939533L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class", new Date(1716291939536L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class", new Date(1716291939539L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class", new Date(1716291939541L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch094.class", new Date(1716291939544L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch095.class", new Date(1716291939547L), patch_status);
		// Patch096 expects 1716291939549, 2 ms after Patch095's 1716291939547, so a step in this
		// run cannot be assumed to be 3 ms.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch096.class", new Date(1716291939549L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch097.class", new Date(1716291939552L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch098.class", new Date(1716291939554L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch099.class", new Date(1716291939557L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch100.class", new Date(1716291939560L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch101.class", new Date(1716291939562L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch102.class", new Date(1716291939565L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch103.class", new Date(1716291939568L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch104.class", new Date(1716291939570L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch105.class", new Date(1716291939573L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch106.class", new Date(1716291939576L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch107.class", new Date(1716291939578L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch108.class", new Date(1716291939581L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch109.class", new Date(1716291939584L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch110.class", new Date(1716291939586L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch111.class", new Date(1716291939589L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch112.class", new Date(1716291939592L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch113.class", new Date(1716291939594L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch114.class", new Date(1716291939597L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch115.class", new Date(1716291939600L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch116.class", new Date(1716291939602L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch117.class", new Date(1716291939605L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch118.class", new Date(1716291939608L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch119.class", new Date(1716291939611L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch120.class", new Date(1716291939613L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch121.class", new Date(1716291939616L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch122.class", new Date(1716291939619L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch123.class", new Date(1716291939621L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch124.class", new Date(1716291939624L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch125.class", new Date(1716291939627L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch126.class", new Date(1716291939629L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch127.class", new Date(1716291939632L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch128.class", new Date(1716291939635L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch129.class", new Date(1716291939637L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch130.class", new Date(1716291939640L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch131.class", new Date(1716291939643L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch132.class", new Date(1716291939645L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch133.class", new Date(1716291939648L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch134.class", new Date(1716291939651L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch135.class", new Date(1716291939653L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch136.class", new Date(1716291939656L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch137.class", new Date(1716291939659L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch138.class", new Date(1716291939661L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch139.class", new Date(1716291939664L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch140.class", new Date(1716291939667L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch141.class", new Date(1716291939669L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch142.class", new Date(1716291939672L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch143.class", new Date(1716291939675L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch144.class", new Date(1716291939677L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch145.class", new Date(1716291939680L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch146.class", new Date(1716291939683L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch147.class", new Date(1716291939686L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch148.class", new Date(1716291939688L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch149.class", new Date(1716291939691L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch150.class", new Date(1716291939693L), patch_status);
		// Patch151 ends the numbered patch run. The class file of this class is checked on its own
		// near the end of the method.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch151.class", new Date(1716291939696L), patch_status);
		// RemoveFile with its nested File_info entry, Version and XInvalidDriverParameters close
		// this root-folder stretch, with values from 1716291939699 to 1716291939707.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", new Date(1716291939699L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", new Date(1716291939701L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", new Date(1716291939704L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class", new Date(1716291939707L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", new Date(1716291939709L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", new Date(1716291939712L),
				patch_status);
		// The ipc folder spans 1716291939715 to 1716291939745, 30 ms over twelve entries.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class",
				new Date(1716291939715L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientEndpoint.class", new Date(1716291939718L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientReceiverThread.class",
				new Date(1716291939720L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientSap.class", new Date(1716291939723L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPSapFactory.class", new Date(1716291939726L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class",
				new Date(1716291939729L), patch_status);
		// The nested Config entry of QuadByteBigEndianLengthSapFactory expects 1716291939731, and
		// the outer factory expects 1716291939734.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
				new Date(1716291939731L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class",
				new Date(1716291939734L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthServerSap.class",
				new Date(1716291939737L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class", new Date(1716291939739L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class", new Date(1716291939742L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
				new Date(1716291939745L), patch_status);
		// Paths here go two folders deeper, into nid\apmnid\crypto. The first entry expects
		// 1716291939749, a 4 ms step from the prior 1716291939745.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class",
				new Date(1716291939749L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class",
				new Date(1716291939751L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class",
				new Date(1716291939754L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CertOrKeyPair.class",
				new Date(1716291939757L), patch_status);
		// CryptoInfo has five nested entries, 1716291939760 to 1716291939772, before
		// CryptoInfo.class at 1716291939775.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",
				new Date(1716291939760L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",
				new Date(1716291939763L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",
				new Date(1716291939766L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",
				new Date(1716291939769L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
				new Date(1716291939772L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo.class",
				new Date(1716291939775L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class",
				new Date(1716291939778L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ExtractedKeyPair.class",
				new Date(1716291939781L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",
				new Date(1716291939784L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class",
				new Date(1716291939787L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class",
				new Date(1716291939790L), patch_status);
		// The three numbered nested entries of one loader class, $1, $2 and $3, expect
		// 1716291939793, 1716291939795 and 1716291939798, and its outer file follows at
		// 1716291939801.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",
				new Date(1716291939793L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",
				new Date(1716291939795L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",
				new Date(1716291939798L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class",
				new Date(1716291939801L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class",
				new Date(1716291939804L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class",
				new Date(1716291939807L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class",
				new Date(1716291939810L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",
				new Date(1716291939813L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",
				new Date(1716291939816L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",
				new Date(1716291939819L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",
				new Date(1716291939822L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
				new Date(1716291939825L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",
				new Date(1716291939828L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",
				new Date(1716291939831L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",
				new Date(1716291939834L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",
				new Date(1716291939837L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
				new Date(1716291939840L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class",
				new Date(1716291939843L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\QueryUtils.class",
				new Date(1716291939846L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
				new Date(1716291939849L), patch_status);
		// The apmnid\process folder spans 1716291939852 to 1716291939893 over fifteen entries, 41
		// ms in all.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class",
				new Date(1716291939852L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class",
				new Date(1716291939855L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class",
				new Date(1716291939858L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class",
				new Date(1716291939861L), patch_status);
		// This CurrencyHelper path is under apmnid\process and is distinct from the util
		// CurrencyHelper.class checked earlier; only the folder part of the two literals differs.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class",
				new Date(1716291939863L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class",
				new Date(1716291939867L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
				new Date(1716291939870L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class",
				new Date(1716291939873L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class",
				new Date(1716291939875L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
				new Date(1716291939878L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class",
				new Date(1716291939881L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class",
				new Date(1716291939884L), patch_status);
		// UnsupportedPaymentBrandStrategyCreator has one of the longest paths in this group, so
		// its literal sits on a line of its own; the call keeps the same three-argument form.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class",
				new Date(1716291939887L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
				new Date(1716291939890L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
				new Date(1716291939893L), patch_status);
		// The irp sdk folder run spans 1716291939896 to 1716291939921 over ten entries.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", new Date(1716291939896L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", new Date(1716291939899L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", new Date(1716291939901L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class",
				new Date(1716291939904L), patch_status);
		// LazyCache$LazyCacheCleaner expects 1716291939907 and LazyCache.class expects
		// 1716291939910.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
				new Date(1716291939907L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", new Date(1716291939910L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class",
				new Date(1716291939912L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class",
				new Date(1716291939915L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", new Date(1716291939918L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
				new Date(1716291939921L), patch_status);
		// The tokenwalletnid entries begin here at 1716291939924. Unlike most groups, the outer
		// TokenWalletIntegrationDriver file is checked before its nested CachedData entry at
		// 1716291939927.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver.class",
				new Date(1716291939924L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver$CachedData.class",
				new Date(1716291939927L), patch_status);
		// This card-folder entry, BinTree at 1716291939930, sits between two tokenwalletnid
		// entries. The list is not strictly grouped by folder, and order decides only when each
		// check runs.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class", new Date(1716291939930L), patch_status);
		// TokenWalletDriverConfig.class is also checked before its nested Parameter entry, at
		// 1716291939934 and then 1716291939937.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig.class",
				new Date(1716291939934L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig$Parameter.class",
				new Date(1716291939937L), patch_status);
		// Four X-prefixed tokenwalletnid files follow, 1716291939940 to 1716291939951, with steps
		// of 4, 3 and 4 ms.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XIncorrectBinListUserParameter.class",
				new Date(1716291939940L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XMissingMandatoryUserParameter.class",
				new Date(1716291939944L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XNoStartupParameters.class",
				new Date(1716291939947L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XTokenWalletIntegrationDriverInitializationError.class",
				new Date(1716291939951L), patch_status);
		// The fuelproductcodemapping folder spans 1716291939954 to 1716291939965 over five
		// entries.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelData.class",
				new Date(1716291939954L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",
				new Date(1716291939957L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver.class",
				new Date(1716291939959L), patch_status);
		// ObjectMapper here is a path inside fuelproductcodemapping. It is checked like any other
		// class file, and nothing in this class loads it.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\ObjectMapper.class",
				new Date(1716291939962L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",
				new Date(1716291939965L), patch_status);
		// The panhashnid folder begins at 1716291939968. Its sixteen entries end at 1716291940011,
		// 43 ms later.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
				new Date(1716291939968L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class",
				new Date(1716291939971L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
				new Date(1716291939974L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class",
				new Date(1716291939977L), patch_status);
		// PanHashingDriverConfig has three nested entries, at 1716291939980, 1716291939983 and
		// 1716291939985, before its outer file at 1716291939988.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
				new Date(1716291939980L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
				new Date(1716291939983L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
				new Date(1716291939985L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class",
				new Date(1716291939988L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class",
				new Date(1716291939991L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class",
				new Date(1716291939994L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class",
				new Date(1716291939997L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
				new Date(1716291939999L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
				new Date(1716291940002L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
				new Date(1716291940005L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
				new Date(1716291940008L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
				new Date(1716291940011L), patch_status);
		// The apmnid folder itself starts here at 1716291940014. This run, through the
		// NamedUserParameters$State entry, spans 108 ms, up to 1716291940122.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
				new Date(1716291940014L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",
				new Date(1716291940017L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
				new Date(1716291940020L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
				new Date(1716291940023L), patch_status);
		// APMDriverConfig.class expects 1716291940026, after four nested entries from
		// 1716291940014 to 1716291940023.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class",
				new Date(1716291940026L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class",
				new Date(1716291940029L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class",
				new Date(1716291940031L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class", new Date(1716291940034L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class", new Date(1716291940037L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class", new Date(1716291940040L),
				patch_status);
		// ExceptionMessages has three nested entries, at 1716291940043, 1716291940046 and
		// 1716291940049, before its outer class at 1716291940052.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",
				new Date(1716291940043L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",
				new Date(1716291940046L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
				new Date(1716291940049L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class",
				new Date(1716291940052L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",
				new Date(1716291940055L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",
				new Date(1716291940057L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class", new Date(1716291940060L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",
				new Date(1716291940063L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class",
				new Date(1716291940066L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class", new Date(1716291940069L),
				patch_status);
		// ResyncContainer expects 1716291940073, 4 ms after RequestContext's 1716291940069. The
		// X-prefixed entries that follow step by 2 to 4 ms.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class", new Date(1716291940073L),
				patch_status);
		// Six X-prefixed apmnid files run from 1716291940077 to 1716291940091.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class",
				new Date(1716291940077L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class",
				new Date(1716291940080L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class",
				new Date(1716291940083L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class",
				new Date(1716291940086L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class",
				new Date(1716291940089L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class",
				new Date(1716291940091L), patch_status);
		// Up to the NamedUserParameters$State check, the entries here are nested entries in
		// apmnid, from 1716291940094 to 1716291940122.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
				new Date(1716291940094L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",
				new Date(1716291940097L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
				new Date(1716291940101L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
				new Date(1716291940104L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",
				new Date(1716291940107L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",
				new Date(1716291940110L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
				new Date(1716291940113L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",
				new Date(1716291940116L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",
				new Date(1716291940119L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",
				new Date(1716291940122L), patch_status);
		// crypto\model under apmnid begins at 1716291940126, 4 ms after the prior 1716291940122.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class",
				new Date(1716291940126L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class",
				new Date(1716291940129L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class",
				new Date(1716291940132L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class",
				new Date(1716291940135L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class",
				new Date(1716291940139L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class",
				new Date(1716291940142L), patch_status);
		// The nested SignedKey entry is checked before its outer file, at 1716291940145 and then
		// 1716291940148.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
				new Date(1716291940145L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class",
				new Date(1716291940148L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class",
				new Date(1716291940151L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class",
				new Date(1716291940154L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class",
				new Date(1716291940157L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class",
				new Date(1716291940160L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class",
				new Date(1716291940163L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
				new Date(1716291940166L), patch_status);
		// The card folder resumes here with BinCandidate, BinListSupplier and BinNode at
		// 1716291940169, 1716291940172 and 1716291940176. BinTree from the same folder was checked
		// earlier, between tokenwalletnid entries.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class", new Date(1716291940169L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class", new Date(1716291940172L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class", new Date(1716291940176L), patch_status);
		// The xml folder starts at 1716291940179. Each xml subfolder checked in this method has
		// its own ObjectFactory.class entry, so the folder part of the path is what tells those
		// literals apart.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", new Date(1716291940179L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", new Date(1716291940182L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", new Date(1716291940185L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\acquirerdata\\AcquirerData.class",
				new Date(1716291940188L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\acquirerdata\\ObjectFactory.class",
				new Date(1716291940192L), patch_status);
		// accountownerdatasensitive has three entries, from 1716291940195 to 1716291940201.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\AccountOwnerDataSensitive.class",
				new Date(1716291940195L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\NameAuthenticationResults.class",
				new Date(1716291940198L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\ObjectFactory.class",
				new Date(1716291940201L), patch_status);
		// This xml-root entry expects 1716291940205, and the tokensensitive subfolder follows at
		// 1716291940208.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", new Date(1716291940205L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class",
				new Date(1716291940208L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class",
				new Date(1716291940211L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class",
				new Date(1716291940214L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class",
				new Date(1716291940217L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class",
				new Date(1716291940220L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class",
				new Date(1716291940223L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class",
				new Date(1716291940226L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", new Date(1716291940229L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class",
				new Date(1716291940232L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", new Date(1716291940235L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", new Date(1716291940238L),
				patch_status);
		// moneysenddata has seven entries, from 1716291940241 to 1716291940258, 17 ms in all.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class",
				new Date(1716291940241L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class",
				new Date(1716291940244L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class",
				new Date(1716291940247L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class",
				new Date(1716291940250L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class",
				new Date(1716291940253L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class",
				new Date(1716291940255L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class",
				new Date(1716291940258L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class",
				new Date(1716291940262L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class",
				new Date(1716291940264L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class",
				new Date(1716291940267L), patch_status);
		// giftcardinfo's four entries run from 1716291940270 to 1716291940279 in 3 ms steps.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", new Date(1716291940270L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", new Date(1716291940273L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", new Date(1716291940276L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class",
				new Date(1716291940279L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class",
				new Date(1716291940283L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class",
				new Date(1716291940286L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", new Date(1716291940290L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class",
				new Date(1716291940293L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class",
				new Date(1716291940296L), patch_status);
		// In realtimesubstantiation, the nested HealthcareAmount entry at 1716291940299 comes
		// before RealtimeSubstantiation.class at 1716291940302.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				new Date(1716291940299L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",
				new Date(1716291940302L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				new Date(1716291940305L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class",
				new Date(1716291940308L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class",
				new Date(1716291940311L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class",
				new Date(1716291940314L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class",
				new Date(1716291940317L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class",
				new Date(1716291940320L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class",
				new Date(1716291940323L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class",
				new Date(1716291940326L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class",
				new Date(1716291940329L), patch_status);
		// fundsreceiverdatasensitive, the last xml subfolder before the event class files, expects
		// 1716291940332 and 1716291940335.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\FundsReceiverDataSensitive.class",
				new Date(1716291940332L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\ObjectFactory.class",
				new Date(1716291940335L), patch_status);
		// The eventrecorder\events folder begins here at 1716291940339, 4 ms after the prior
		// 1716291940335. This run lists event class names in alphabetical order, ignoring case, up
		// to the ZeroLengthFile entry at 1716291940523, 184 ms later, so a new event entry can go
		// at its sorted place.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\AdditionalTotalsUnableToConstruct.class",
				new Date(1716291940339L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\AdditionalTotalsUnableToExtract.class",
				new Date(1716291940342L), patch_status);
		// Six APM event entries run from 1716291940345 to 1716291940359, 14 ms in all.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
				new Date(1716291940345L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
				new Date(1716291940348L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
				new Date(1716291940351L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
				new Date(1716291940354L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
				new Date(1716291940357L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverTokenDecrypted.class",
				new Date(1716291940359L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
				new Date(1716291940362L), patch_status);
		// The BinLoad event entries keep the alphabetical order: Completed, Failed,
		// ProductIdFileSyntaxError and Started, at 1716291940365 to 1716291940374.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
				new Date(1716291940365L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
				new Date(1716291940368L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
				new Date(1716291940371L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
				new Date(1716291940374L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
				new Date(1716291940376L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
				new Date(1716291940379L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				new Date(1716291940382L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
				new Date(1716291940385L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class",
				new Date(1716291940388L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
				new Date(1716291940391L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
				new Date(1716291940394L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class",
				new Date(1716291940396L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",
				new Date(1716291940399L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
				new Date(1716291940402L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
				new Date(1716291940405L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
				new Date(1716291940408L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
				new Date(1716291940411L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
				new Date(1716291940413L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
				new Date(1716291940416L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
				new Date(1716291940419L), patch_status);
		// InvalidPanLen and InvalidPanLength are two different paths. The longer name expects
		// 1716291940422, 3 ms after the shorter one's 1716291940419.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
				new Date(1716291940422L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
				new Date(1716291940425L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
				new Date(1716291940427L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class",
				new Date(1716291940430L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
				new Date(1716291940433L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
				new Date(1716291940436L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
				new Date(1716291940439L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
				new Date(1716291940442L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
				new Date(1716291940444L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
				new Date(1716291940447L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
				new Date(1716291940450L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
				new Date(1716291940453L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
				new Date(1716291940456L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",
				new Date(1716291940459L), patch_status);
		// StoreBatches event entries take up ten checks here, from 1716291940462 to 1716291940490,
		// 28 ms in all.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesActiveActiveBulkSyncCompleted.class",
				new Date(1716291940462L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesActiveActiveMessageFailure.class",
				new Date(1716291940465L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesActiveActiveModeChanged.class",
				new Date(1716291940468L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesActiveActiveSyncFailureIgnored.class",
				new Date(1716291940471L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesIntegrationDriverDeclinedReconAdv.class",
				new Date(1716291940474L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesIntegrationDriverDuplReconAdvMsg.class",
				new Date(1716291940477L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesIntegrationDriverInitializationError.class",
				new Date(1716291940481L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesIntegrationDriverInitialized.class",
				new Date(1716291940484L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesIntegrationDriverSettlementDateWarning.class",
				new Date(1716291940487L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesIntegrationDriverUnexpectedAAMessage.class",
				new Date(1716291940490L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class",
				new Date(1716291940493L), patch_status);
		// The seven TokenWallet event entries run from 1716291940496 to 1716291940514.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
				new Date(1716291940496L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
				new Date(1716291940499L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
				new Date(1716291940502L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
				new Date(1716291940505L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
				new Date(1716291940507L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
				new Date(1716291940511L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
				new Date(1716291940514L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
				new Date(1716291940517L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
				new Date(1716291940520L), patch_status);
		// ZeroLengthFile at 1716291940523 ends the alphabetical event run, and xml subfolders
		// resume right after it.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
				new Date(1716291940523L), patch_status);
		// The xml checks resume at 1716291940526 with recurringpaymentdetail and continue through
		// clearingresponsedata at 1716291940701.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class",
				new Date(1716291940526L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class",
				new Date(1716291940529L), patch_status);
		// airlineitinerarydata has five entries, from 1716291940532 to 1716291940544.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class",
				new Date(1716291940532L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class",
				new Date(1716291940535L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class",
				new Date(1716291940538L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", new Date(1716291940541L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class",
				new Date(1716291940544L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class",
				new Date(1716291940547L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class",
				new Date(1716291940550L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class",
				new Date(1716291940553L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class",
				new Date(1716291940556L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class",
				new Date(1716291940559L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class",
				new Date(1716291940562L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class",
				new Date(1716291940565L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class",
				new Date(1716291940568L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class",
				new Date(1716291940571L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class",
				new Date(1716291940574L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class",
				new Date(1716291940577L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\ObjectFactory.class",
				new Date(1716291940581L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\RealtimeAccountUpdater.class",
				new Date(1716291940583L), patch_status);
		// The ewic folder's six entries run from 1716291940587 to 1716291940602 in 3 ms steps; the
		// first is 4 ms after the previous 1716291940583.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class", new Date(1716291940587L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class", new Date(1716291940590L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class", new Date(1716291940593L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class", new Date(1716291940596L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class", new Date(1716291940599L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class", new Date(1716291940602L),
				patch_status);
		// The xml\term folder holds twelve entries, from 1716291940605 to 1716291940637. Several
		// class names here are short, and the paths are used exactly as written.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class", new Date(1716291940605L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class", new Date(1716291940608L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class", new Date(1716291940611L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class", new Date(1716291940614L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class", new Date(1716291940616L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class", new Date(1716291940619L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class", new Date(1716291940622L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class", new Date(1716291940625L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class", new Date(1716291940628L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class", new Date(1716291940631L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class", new Date(1716291940634L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class", new Date(1716291940637L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AdditionalAmountData.class",
				new Date(1716291940640L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AmountDetail.class",
				new Date(1716291940642L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\ObjectFactory.class",
				new Date(1716291940645L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\AdditionalCommercialIssuerData.class",
				new Date(1716291940648L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\ObjectFactory.class",
				new Date(1716291940651L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\digitalcomsolindicator\\DigitalComSolIndicator.class",
				new Date(1716291940654L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\digitalcomsolindicator\\ObjectFactory.class",
				new Date(1716291940657L), patch_status);
		// purchasingcarddata has eleven entries, from 1716291940660 to 1716291940690, each 3 ms
		// after the last.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\AdditionalData.class",
				new Date(1716291940660L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\BenefitBalance.class",
				new Date(1716291940663L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\Contact.class", new Date(1716291940666L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\ItemizedDiscount.class",
				new Date(1716291940669L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\LineItem.class",
				new Date(1716291940672L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\ObjectFactory.class",
				new Date(1716291940675L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\PromotionData.class",
				new Date(1716291940678L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\PurchasingCardData.class",
				new Date(1716291940681L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\PurseData.class",
				new Date(1716291940684L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\TaxAmount.class",
				new Date(1716291940687L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\TimeInfo.class",
				new Date(1716291940690L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\domesticcardacceptortaxid\\DomesticCardAcceptorTaxID.class",
				new Date(1716291940693L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\domesticcardacceptortaxid\\ObjectFactory.class",
				new Date(1716291940696L), patch_status);
		// The clearingresponsedata folder, checked at 1716291940699 and 1716291940701, is the one
		// whose name matches the XSD named in getDescription.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\clearingresponsedata\\ClearingResponseData.class",
				new Date(1716291940699L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\clearingresponsedata\\ObjectFactory.class",
				new Date(1716291940701L), patch_status);
		// This crypto\impl subfolder starts at 1716291940705, 4 ms after 1716291940701. Its run
		// spans nineteen entries to 1716291940756, 51 ms in all.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class", new Date(1716291940705L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class",
				new Date(1716291940707L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
				new Date(1716291940710L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class",
				new Date(1716291940713L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class",
				new Date(1716291940716L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",
				new Date(1716291940719L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class",
				new Date(1716291940721L), patch_status);
		// The request class here has three nested entries, at 1716291940724, 1716291940727 and
		// 1716291940730, before its outer class at 1716291940733.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
				new Date(1716291940724L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
				new Date(1716291940727L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
				new Date(1716291940730L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class",
				new Date(1716291940733L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
				new Date(1716291940736L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class",
				new Date(1716291940739L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
				new Date(1716291940741L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",
				new Date(1716291940744L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
				new Date(1716291940747L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
				new Date(1716291940750L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
				new Date(1716291940753L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
				new Date(1716291940756L), patch_status);
		// Event class files are checked from here to the MappingsLoaded entry in an order that is
		// not alphabetical. The run starts at 1716291940762, 6 ms after 1716291940756, and most of
		// its steps are 4 ms rather than 3.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesIntegrationDriverInitialized.class",
				new Date(1716291940762L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesIntegrationDriverInitializationError.class",
				new Date(1716291940766L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\AdditionalTotalsUnableToConstruct.class",
				new Date(1716291940770L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\AdditionalTotalsUnableToExtract.class",
				new Date(1716291940774L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesIntegrationDriverDuplReconAdvMsg.class",
				new Date(1716291940778L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesIntegrationDriverDeclinedReconAdv.class",
				new Date(1716291940782L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesIntegrationDriverUnexpectedAAMessage.class",
				new Date(1716291940786L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesIntegrationDriverSettlementDateWarning.class",
				new Date(1716291940790L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesActiveActiveMessageFailure.class",
				new Date(1716291940794L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesActiveActiveModeChanged.class",
				new Date(1716291940798L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesActiveActiveSyncFailureIgnored.class",
				new Date(1716291940802L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\StoreBatchesActiveActiveBulkSyncCompleted.class",
				new Date(1716291940806L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverTokenDecrypted.class",
				new Date(1716291940809L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class",
				new Date(1716291940813L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",
				new Date(1716291940817L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
				new Date(1716291940821L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
				new Date(1716291940825L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
				new Date(1716291940829L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
				new Date(1716291940833L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
				new Date(1716291940837L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
				new Date(1716291940841L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
				new Date(1716291940845L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
				new Date(1716291940849L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
				new Date(1716291940853L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
				new Date(1716291940857L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
				new Date(1716291940861L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
				new Date(1716291940864L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
				new Date(1716291940868L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
				new Date(1716291940872L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
				new Date(1716291940876L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
				new Date(1716291940880L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
				new Date(1716291940884L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
				new Date(1716291940888L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
				new Date(1716291940891L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
				new Date(1716291940895L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
				new Date(1716291940899L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
				new Date(1716291940903L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
				new Date(1716291940906L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
				new Date(1716291940910L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
				new Date(1716291940914L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
				new Date(1716291940917L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
				new Date(1716291940921L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
				new Date(1716291940925L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
				new Date(1716291940928L), patch_status);
		// UserParameterFormatError expects 1716291940933, 5 ms after 1716291940928, the only 5 ms
		// step in this run; the others are 3 or 4 ms.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
				new Date(1716291940933L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
				new Date(1716291940937L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
				new Date(1716291940941L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
				new Date(1716291940945L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
				new Date(1716291940949L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
				new Date(1716291940952L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
				new Date(1716291940956L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
				new Date(1716291940960L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
				new Date(1716291940963L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
				new Date(1716291940967L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
				new Date(1716291940971L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
				new Date(1716291940974L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				new Date(1716291940978L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
				new Date(1716291940982L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
				new Date(1716291940986L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
				new Date(1716291940989L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",
				new Date(1716291940993L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class",
				new Date(1716291940997L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class",
				new Date(1716291941001L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class",
				new Date(1716291941004L), patch_status);
		// The class file of this class is checked against 1716291941005, 1 ms after the previous
		// 1716291941004. It is the last class-file check in the method.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch153.class", new Date(1716291941005L), patch_status);
		// Two jars in irp\java\lib follow. 1716291844167 is 96838 ms below the previous
		// 1716291941005, and the next jar's 1716291844052 is lower again, by 115 ms, so expected
		// values do not rise across the whole list.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\commons-lang3-3.5.jar", new Date(1716291844167L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\gson-2.9.0.jar", new Date(1716291844052L), patch_status);
		// A .dll file under irp\bin is checked against 1716291868255, 24203 ms above the previous
		// jar's 1716291844052.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new Date(1716291868255L), patch_status);
		// Two .properties files in the events folder follow, with values 1 ms apart: 1716291903542
		// and 1716291903543.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				new Date(1716291903542L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				new Date(1716291903543L), patch_status);
		// Two json files under irp\resources expect 1716291844053 and 1716291844054, 1 and 2 ms
		// above the second jar's 1716291844052.
		checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_20210101.json", new Date(1716291844053L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_TEST_20210101.json", new Date(1716291844054L), patch_status);
		// A .chm file under irp\doc expects 1716291916959.
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", new Date(1716291916959L), patch_status);
		// These two .properties checks expect 1716291936570 and 1716291936571, 1 ms apart. In
		// source order they come before the .dll check that follows, even though their values are
		// higher.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				new Date(1716291936570L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				new Date(1716291936571L), patch_status);
		// This .dll check expects 1716291936568, 2 ms below the value just before it. Calls run in
		// source order, not in order of expected value.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new Date(1716291936568L), patch_status);
		// The status goes back to the caller only after every check has run without throwing, so
		// the caller sees everything the checks recorded in this one object.
		return patch_status;
	}

	/**
	 * Returns the same fixed text on every call, with no formatting or state. The two
	 * clearingresponsedata entries in doValidation are the checked paths whose folder matches the
	 * XSD this text names.
	 */
	protected String getDescription()
	{
		// The text is one string literal, so the single quotes inside it need no escaping; only a
		// double quote or a backslash added to it would.
		return "POST-128926: Add new XSD 'ClearingResponseData' with elements 'AppliedMerchantCategoryCode', 'AppliedAuthorizationCharacteristicsIndicator', 'AccountFundingSource', 'CardholderIDMethod', 'AppliedMarketSpecificDataIdentifier' and 'AppliedECommercePaymentIndicator'.";
	}

	/**
	 * Builds the version text from a literal prefix and an int. Like getDescription, it reads no
	 * state, so every call gives the same result.
	 */
	protected String getVersionString()
	{
		// Both operands are constants, so the + is a constant string concatenation: "v5.0.00.153."
		// followed by 839674 gives "v5.0.00.153.839674". The fourth dotted part, 153, is the same
		// number as in the class name.
		return "v5.0.00.153." + 839674;
	}
}
