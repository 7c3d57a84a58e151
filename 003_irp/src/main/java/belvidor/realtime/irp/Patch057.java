/*
 * Describes one maintenance patch to the APatch framework through three protected methods: a fixed
 * version label, a file validation routine and a two-line change description. The validation
 * routine walks a hard-coded list of installed file paths. It hands each path, together with the
 * same reference string, to the inherited checkFileDate helper, and gathers all calls in one
 * PatchStatus that it returns. The class keeps no fields, so the methods share no run-time state
 * and can be called in any order. Their only links are textual: the version number matches the
 * class name, and the described schemas match folders in the path list.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Declares no fields and no constructor, so it gets Java's implicit no-argument constructor. It
 * also does not declare checkFileDate, so every checkFileDate call in doValidation resolves to a
 * method inherited from APatch or one of its ancestors.
 */
public class Patch057 extends APatch{
    protected String getVersionString() {return "v5.0.00.057.708631";}
    /**
     * Runs every check in source order without looking at any result and without an early return,
     * so an entry that does not pass never stops later entries from being checked. An unchecked
     * exception escaping checkFileDate would be the exception: it would abandon the remaining
     * calls and skip the return, so the caller would get no status object at all.
     */
    protected PatchStatus doValidation(){
        // The one status object every check writes through. It is created fresh on each call, so
        // results from an earlier validation run cannot carry into a later one. The same instance
        // is returned at the end, holding whatever the checks recorded in it.
        PatchStatus patch_status = new PatchStatus();
        // Every argument is a Java string literal, so each doubled backslash becomes one backslash
        // at run time. The path therefore reaches checkFileDate in Windows form: the
        // percent-delimited directory token, then \irp\java\classes\ and the folders below it.
        // Java does no environment expansion on the percent token; it is passed exactly as
        // written. The second argument is the same literal on every line and is not kept in a
        // constant, so changing it means editing each call.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory\u0024Dirpath.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2018/08/24", patch_status); 
        // The PatchNNN entries here run in ascending order from 001 to 056, but not every number
        // appears. For example, 006 is followed directly by 009 with nothing for 007 or 008, and
        // 011 by 013. Nothing in the code derives this list from the numbers, so it changes only
        // by editing these lines.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile\u0024File_info.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory\u0024Dirpath.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile\u0024File_info.class", "2018/08/24", patch_status); 
        // From here on, the class files sit in subfolders such as ipc, sdk, util, nid, xml and
        // emv. Under Java's package-to-directory layout, each folder corresponds to a subpackage
        // of the same name. If a class moves between packages, its entry has to move to the
        // matching folder path, or the call will name a location where that class file no longer
        // sits.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2018/08/24", patch_status); 
        // As with the other escaped entries, the dollar sign separates the enclosing class
        // QuadByteBigEndianLengthSapFactory from the nested name Config. The enclosing class has
        // its own entry on the next call, because each call passes exactly one path and covers
        // only that one file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory\u0024Config.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory\u0024Config.class", "2018/08/24", patch_status); 
        // Starts the sdk entries. Nested-class files such as Column$TypeModifier and
        // LazyCache$LazyCacheCleaner each get their own line, next to the outer class file. The
        // position of an entry decides only when checkFileDate sees it, since every call receives
        // the same patch_status and no later call depends on an earlier one.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column\u0024TypeModifier.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache\u0024LazyCacheCleaner.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column\u0024TypeModifier.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache\u0024LazyCacheCleaner.class", "2018/08/24", patch_status); 
        // Starts the util entries. Some nested names, such as EComSecurity$Eci and
        // MessageHelper$TranType, are listed again further down in this group with identical
        // arguments. Each listing is a separate call on the same status object, so removing or
        // editing one of them does not affect the other.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity\u0024AuthDataTypes.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity\u0024Eci.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity\u0024Field.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper\u0024PrivBit.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper\u0024TranType.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper\u0024StructuredDataKeys.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper\u0024SubTags.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity\u0024AuthDataTypes.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity\u0024Eci.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity\u0024Field.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper\u0024PrivBit.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper\u0024TranType.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper\u0024StructuredDataKeys.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper\u0024SubTags.class", "2018/08/24", patch_status); 
        // Starts the nid entries. PinAtPosIntegrationDriver and UnlinkedRevIntegrationDriver are
        // each checked as their outer class file plus several nested-class files. A newly added
        // nested class of either would need its own line here, since no call checks more than the
        // single path it is given.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024AuthorizationProfile.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024CountryCode.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024ExtendedResponseCode.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024IRPProperties.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024ResponseCode.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver\u0024Constants.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver\u0024StructuredDataTags.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024AuthorizationProfile.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024CountryCode.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024ExtendedResponseCode.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024IRPProperties.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024ResponseCode.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver\u0024Constants.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver\u0024StructuredDataTags.class", "2018/08/24", patch_status); 
        // Starts the xml folder and its subfolders. Several subfolders each hold a file named
        // ObjectFactory.class. Only the full path tells these entries apart, so every line must
        // keep its complete folder chain, not just the bare file name.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2018/08/24", patch_status); 
        // The moneysenddata subfolder entries cover MoneySendData and the related sender,
        // receiver, account and transaction-data class files. This is the same MoneySendData named
        // in the second line of getDescription, so both places refer to the same data in this
        // patch.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2018/08/24", patch_status); 
        // The giftcardinfo, walletproviderinfo and devicedata subfolders follow the same shape as
        // the other xml subfolders: data class files listed alongside an ObjectFactory.class entry
        // for the same folder. Each file is still checked by its own call.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2018/08/24", patch_status); 
        // A nested class of RealtimeSubstantiation, written with the escaped dollar sign. This
        // nested file name is listed before and after the outer class file, and each listing is a
        // separate call on the shared status.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation\u0024HealthcareAmount.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation\u0024HealthcareAmount.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", "2018/08/24", patch_status); 
        // Starts the emv entries: Tag, Tlv, their ICC variants, the nested Format and
        // StructuredDataTag classes and XEmvUnableToExtract. Nested names reappear further down in
        // this group, and as elsewhere each appearance is a separate call with identical
        // arguments.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC\u0024Format.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC\u0024StructuredDataTag.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC\u0024Format.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC\u0024StructuredDataTag.class", "2018/08/24", patch_status); 
        // Starts the eventrecorder\events entries. These sit one folder deeper than the top irp
        // folder. Several of these class names are listed again after the extendedtelecheckdata
        // group below.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2018/08/24", patch_status); 
        // Returns to the xml folder for the recurringpaymentdetail, airlineitinerarydata and
        // extendedtelecheckdata subfolders. The path list is not grouped strictly by folder, so
        // look for existing lines for a file anywhere in the method before adding one.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class", "2018/08/24", patch_status); 
        // The extendedtelecheckdata subfolder holds the ExtendedTeleCheckData and TeleCheckData
        // class files and an ObjectFactory.class. ExtendedTeleCheckData is the schema name quoted
        // in the first line of getDescription.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2018/08/24", patch_status); 
        // Checks this class's own compiled file, so the patch class itself goes through the same
        // check, with the same reference string, as every other listed file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", "2018/08/24", patch_status); 
        // Not every entry is a class file: this one lies under doc, and the next lies under bin,
        // outside the java folder. checkFileDate receives only a path and a string, so the same
        // call form serves a help file, a native library and a properties file alike.
        checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2018/08/24", patch_status); 
        // EventDescriptions.properties and EventDescriptions_en.properties follow the
        // java.util.ResourceBundle naming pattern: a base file plus a variant with a locale
        // suffix. Both sit in the events class folder beside the event class files listed above,
        // and each is listed twice in this closing group.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2018/08/24", patch_status); 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2018/08/24", patch_status); 
        // The final check and the return share one line. The returned object is the instance
        // created at the top of the method, after all 195 checkFileDate calls have run against it
        // in source order.
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2018/08/24", patch_status); return patch_status;
    }
    /**
     * Builds its text only from string literals joined with +, so the value is the same on every
     * call. The result is two lines split by the single \n. After its identifier prefix, the first
     * line reads: Added support for 'ExtendedTeleCheckData' schema for processing
     * ExtendedTeleCheckData. The schema name appears once quoted and once bare because two
     * separate literals supply it.
     */
    protected String getDescription(){
        // Each of the two lines starts with an identifier followed by a colon. The first line ends
        // with a period before the newline; the second names the additional MoneySendData tags and
        // has no trailing newline. Any entry added here should keep that prefix-and-colon shape
        // and be joined with its own \n.
        return 
                "POST-30284: Added support for '" +
                "ExtendedTeleCheckData" +"' schema for processing "+
                "ExtendedTeleCheckData" +".\n" +
                "POST-20141: Additional MoneySendData tags.";
    }
}
