/*
 * Validates an installed patch by checking a fixed list of files, mostly compiled classes plus a
 * help file, a native library and resource bundles, against one date string. doValidation makes a
 * single PatchStatus, hands it to every checkFileDate call inherited from APatch, and returns it.
 * None of the calls branches on an earlier result, so the whole list is always walked in source
 * order. getVersionString and getDescription return constant text, and the class keeps no state of
 * its own.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch023
	extends APatch
{
	/**
	 * Collects the outcome of every file check into one PatchStatus. Each call gets the same
	 * object, so whatever checkFileDate records for one file sits beside the records for all the
	 * others in the returned status. No exception is caught here, so a failure thrown by a check
	 * ends validation early.
	 */
	protected PatchStatus doValidation()
	{
		// A fresh status on each call keeps results from an earlier validation run out of this
		// one.
		PatchStatus patch_status = new PatchStatus();
		
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2015/10/01", patch_status );
			
		// Nested classes compile to separate Outer$Inner.class files, so each nested class needs
		// its own entry. A nested class added to one of these types without a matching line here
		// goes unchecked. The "$" needs no escaping in a Java string literal.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2015/10/01", patch_status );
			
		// Helper classes in the util package are checked with the same date string as every other
		// entry. A file added to the patch needs a line here carrying that same string.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2015/10/01", patch_status );
		
		// Driver classes together with their nested types. Each Name$Inner entry stands for a
		// separate class file next to Name.class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2015/10/01", patch_status );
				
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2015/10/01", patch_status );
				
		// Classes in the xml package and its subpackages. Each subpackage has its own
		// ObjectFactory, so same-named files in different folders each need their own full path.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2015/10/01", patch_status );	
		
		// The emv classes follow the same pattern: one entry per compiled class file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2015/10/01", patch_status );
		
		// Event classes are listed individually, not as a folder. A new event class is therefore
		// invisible to validation until it gets its own line.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2015/10/01", patch_status );	
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2015/10/01", patch_status );	
		
		// The validator's own compiled class is in the list too, so a stale copy of this patch
		// class is reported like any other outdated file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2015/10/01", patch_status );
		// From here on the entries are not class files: a help document, a native library and
		// properties resources. checkFileDate is called the same way whatever the file type,
		// because only the path and the date string are passed.
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2015/10/01", patch_status );
		// The base bundle and its English variant are checked separately because they are two
		// distinct files on disk.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2015/10/01", patch_status );
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2015/10/01", patch_status );
		
		// The caller gets the status object all the checks shared. Nothing here reads it before
		// returning.
		return patch_status;
	}


	/**
	 * Supplies the patch's version identifier as constant text. The value cannot change at run
	 * time, so any new patch build needs a new literal.
	 */
	protected String getVersionString()
	{
		// The string follows a dotted numeric layout. Any code that parses or compares it depends
		// on that layout staying unchanged.
		return "v5.0.00.023.606662";
	}


	/**
	 * Supplies a constant human-readable description of what the patch does. It is built from no
	 * file or status data, so it reads the same whether validation passes or not.
	 */
	protected String getDescription()
	{
		// Plain literal text, so it can be edited freely without affecting the file checks above.
		return "PSTLN-6542: Remove the dependency for previous patches.";
	}




}
