/*
 * Resolves CAK keys for a named key group and forwards EMV cryptogram, ARPC, dynamic CVV, CVC3,
 * ExpressPay and UnionPay operations to the CAK chosen by an index string. The constructor picks
 * one of two modes. In group mode, each member key name is resolved through CryptoCfg into an
 * index-to-CAK table. If the name is unknown as a key group, one CAK is loaded under that name and
 * serves every index. Each public operation checks the index, picks the CAK, delegates to it, and
 * routes any exception to handleException. close releases the CAKs the group holds.
 */
package belvidor.realtime.sdk.crypto;

import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.util.XInvalidParameter;

public class DesCakGroup extends ADesKeyGroup implements ICakGroup {

    // if mapping doesn't exist, then use this CAK
    private DesCak single_cak;

    /**
     * Maps each member index returned by retrieveMemberKeyNames to the CAK resolved for its key
     * name. Lookups rely on Hashtable equality, so a String index matches only a stored key equal
     * to it.
     */
    private Hashtable indexed_caks = new Hashtable();

    /**
     * init must run first, because the type check and the member lookup both read the group state
     * it loads. A name that init rejects with XKeyUnknown is treated as a plain CAK name, and the
     * constructor stops there.
     */
    protected DesCakGroup(String key_group_name, CryptoCfg crypto_cfg) throws XCrypto {
        try {
            init(key_group_name);
        } catch (XKeyUnknown e) {
            // Key group not defined, so look the name up as a single CAK
            single_cak = crypto_cfg.getCak(key_group_name);
            return;
        }

        // A group of any other key type is rejected: the type mismatch becomes the cause of a
        // configuration error that names the group.
        if (getType() != DesKeyType.CAK) {
            XKeyTypeError x = new XKeyTypeError(key_group_name, DesKeyType.CAK, getType());
            throw new XKeyGroupConfigError(key_group_name, x);
        }

        if (single_cak != null) {
            return;
        }

        Hashtable index_name_pairs = retrieveMemberKeyNames();

        // A defined group with no members is an error, because in this mode there is no single CAK
        // to fall back to.
        if (index_name_pairs.size() == 0) {
            throw new XKeyEmpty(key_group_name);
        }

        DesCak key;
        Object index;
        String key_name;
        // Resolves each member name through CryptoCfg and stores the CAK under the same index. For
        // example, pairs {"01"->"CAK_A", "02"->"CAK_B"} give a two-entry table.
        for (Enumeration indexes = index_name_pairs.keys(); indexes.hasMoreElements(); ) {

            index = indexes.nextElement();
            key_name = (String) index_name_pairs.get(index);
            key = crypto_cfg.getCak(key_name);
            indexed_caks.put(index, key);
        }
    }

    /**
     * Looks the index up in the table first, then falls back to the single CAK. With members "01"
     * and "02", index "01" returns its CAK and "03" throws XInvalidData. In single-CAK mode the
     * table is empty, so any non-null index returns single_cak.
     */
    public DesCak getDesCakAtIndex(String key_index) throws XCrypto {
        // A null index is reported as an invalid parameter, since Hashtable.get would otherwise
        // throw NullPointerException.
        if (key_index == null) {
            throw new XInvalidParameter("getDesCakAtIndex", "key_index", "null");
        }

        DesCak cak = (DesCak) indexed_caks.get(key_index);
        if (cak != null) {
            return (cak);
        }

        if (single_cak == null) {
            throw new XInvalidData(getName(), "CAK index", "key with index " + key_index + " was not found",
                    "find indexed CAK");
        }
        return (single_cak);
    }

    /**
     * @section DESCRIPTION
     *  See ICak
     */
    public byte[] validateCryptogram(String index, byte[] cryptogram, String emv_scheme_id, String pan, String seq_num,
            byte[] atc, byte[] un, byte[] tran_data, byte[] arc) throws XCrypto {
        // arpc stays null unless the CAK call returns. If handleException returns instead of
        // throwing, the caller receives null.
        byte[] arpc = null;
        try {
            // Passes this operation's name to verifyParameterNotNull, whereas the lookup below
            // would report the null as coming from getDesCakAtIndex.
            verifyParameterNotNull("validateCryptogram", "index", index);

            DesCak cak = getDesCakAtIndex(index);

            arpc = cak.validateCryptogram(cryptogram, emv_scheme_id, pan, seq_num, atc, un, tran_data, arc);
        } catch (Exception e) {
            handleException(e, "validate cryptogram");
        }
        return (arpc);
    }

    /**
     * @section DESCRIPTION
     * See ICak
     */
    public byte[] validateCryptogram(String index, byte[] cryptogram, String arpc_generation_method,
            String master_key_derivation_method, String session_key_derivation_method, String pan, String seq_num,
            byte[] diversification_data, byte[] tran_data, byte[] arc_or_csu, byte[] auth_data) throws XCrypto {
        // Same flow as the scheme-id overload, except the caller names the ARPC generation and key
        // derivation methods explicitly.
        byte[] arpc = null;
        try {
            verifyParameterNotNull("validateCryptogram", "index", index);

            DesCak cak = getDesCakAtIndex(index);

            arpc = cak.validateCryptogram(cryptogram, arpc_generation_method, master_key_derivation_method,
                    session_key_derivation_method, pan, seq_num, diversification_data, tran_data, arc_or_csu, auth_data);
        } catch (Exception e) {
            handleException(e, "validate cryptogram");
        }
        return (arpc);
    }

    /**
     * @section DESCRIPTION 
     * See ICak
     */
    public byte[] generateArpc(String index, byte[] cryptogram, String emv_scheme_id, String pan, String seq_num,
            byte[] atc, byte[] un, byte[] arc) throws XCrypto {
        byte[] arpc = null;
        try {
            verifyParameterNotNull("generateArpc", "index", index);

            // Key selection for ARPC generation goes through getDesCak, which returns single_cak
            // directly only when indexed_caks is null. Otherwise it does the same lookup with
            // fallback as the validation methods.
            DesCak cak = getDesCak(index);

            arpc = cak.generateArpc(cryptogram, emv_scheme_id, pan, seq_num, atc, un, arc);
        } catch (Exception e) {
            handleException(e, "generate ARPC EMV");
        }
        return (arpc);
    }

    /**
     * @section DESCRIPTION 
     * See ICak
     */
    public byte[] generateArpc(String index, byte[] cryptogram, String arpc_generation_method,
            String master_key_derivation_method, String session_key_derivation_method, String pan, String seq_num,
            byte[] diversification_data, byte[] arc_or_csu, byte[] auth_data) throws XCrypto {
        byte[] arpc = null;
        try {
            verifyParameterNotNull("generateArpc", "index", index);

            DesCak cak = getDesCak(index);

            arpc = cak.generateArpc(cryptogram, arpc_generation_method, master_key_derivation_method,
                    session_key_derivation_method, pan, seq_num, diversification_data, arc_or_csu, auth_data);
        } catch (Exception e) {
            handleException(e, "generate ARPC EMV");
        }
        return (arpc);
    }

    /**
     * See ICak
     */
    public byte[] generateArpc(String index, byte[] cryptogram, String emv_scheme_id, String pan, String seq_num,
            byte[] atc, byte[] un, byte[] tran_data, byte[] arc) throws XCrypto {
        // Same as the first generateArpc, with transaction data also passed to the CAK.
        byte[] arpc = null;
        try {
            verifyParameterNotNull("generateArpc", "index", index);

            DesCak cak = getDesCak(index);

            arpc = cak.generateArpc(cryptogram, emv_scheme_id, pan, seq_num, atc, un, tran_data, arc);
        } catch (Exception e) {
            handleException(e, "generate ARPC EMV");
        }
        return (arpc);
    }

    /**
     * See ICak
     */
    public byte[] generateArpc(String index, byte[] cryptogram, String arpc_generation_method,
            String master_key_derivation_method, String session_key_derivation_method, String pan, String seq_num,
            byte[] diversification_data, byte[] tran_data, byte[] arc_or_csu, byte[] auth_data) throws XCrypto {
        byte[] arpc = null;
        try {
            verifyParameterNotNull("generateArpc", "index", index);

            DesCak cak = getDesCak(index);

            arpc = cak.generateArpc(cryptogram, arpc_generation_method, master_key_derivation_method,
                    session_key_derivation_method, pan, seq_num, diversification_data, tran_data, arc_or_csu, auth_data);
        } catch (Exception e) {
            handleException(e, "generate ARPC EMV");
        }
        return (arpc);
    }

    /**
     * @section DESCRIPTION
     * See ICak
     */
    public boolean validateVisaDynamicCvv(String index, String pan, String expiry_date, byte[] src, byte[] atc,
            byte[] dcvv) throws XCrypto {
        // Boolean checks return false when handleException returns without throwing. So false
        // covers both a failed check and a handled error.
        try {
            verifyParameterNotNull("validateVisaDynamicCvv", "index", index);

            DesCak cak = getDesCakAtIndex(index);

            return (cak.validateVisaDynamicCvv(pan, expiry_date, src, atc, dcvv));
        } catch (Exception e) {
            handleException(e, "validateVisaDynamicCvv");
        }
        return (false);
    }

    /**
     * @section DESCRIPTION
     * See ICak.
     */
    public boolean validatePayPassCvc3(String index, byte[] version, String pan, byte[] seq_nr, byte[] ivcvc3,
            byte[] track_data, byte[] un, byte[] atc, String cvc3) throws XCrypto {
        try {
            verifyParameterNotNull("validatePayPassCvc3", "index", index);

            DesCak cak = getDesCakAtIndex(index);

            return (cak.validatePayPassCvc3(version, pan, seq_nr, ivcvc3, track_data, un, atc, cvc3));
        } catch (Exception e) {
            handleException(e, "validatePayPassCvc3");
        }
        return (false);
    }

    /**
     * Identical to the overload above, except that the track data type is also passed to the CAK.
     */
    public boolean validatePayPassCvc3(String index, byte[] version, String pan, byte[] seq_nr, byte[] ivcvc3,
            byte[] track_data, byte[] un, byte[] atc, String cvc3, ETrackDataType track_data_type) throws XCrypto {
        try {
            verifyParameterNotNull("validatePayPassCvc3", "index", index);

            DesCak cak = getDesCakAtIndex(index);

            return (cak.validatePayPassCvc3(version, pan, seq_nr, ivcvc3, track_data, un, atc, cvc3, track_data_type));
        } catch (Exception e) {
            handleException(e, "validatePayPassCvc3");
        }
        return (false);
    }

    /** @section DESCRIPTION
     *  See ICak
     */
    public boolean validateExpressPayCryptogram(String index, String pan, byte[] cryptogram, String seq_nr,
            byte[] tran_data) throws XCrypto {
        try {
            verifyParameterNotNull("validateExpressPayCryptogram", "index", index);

            DesCak cak = getDesCakAtIndex(index);

            return (cak.validateExpressPayCryptogram(pan, cryptogram, seq_nr, tran_data));
        } catch (Exception e) {
            handleException(e, "validate ExpressPay cryptogram");
        }
        return (false);
    }

    /**
     * @section DESCRIPTION 
     * See ICak
     */
    public byte[] validateUnionPayCryptogram(String index, byte[] cryptogram, String pan, String seq_num, byte[] atc,
            byte[] un, byte[] tran_data, byte[] arc) throws XCrypto {
        byte[] arpc = null;
        try {
            verifyParameterNotNull("validateUnionPayCryptogram", "index", index);

            DesCak cak = getDesCakAtIndex(index);

            arpc = cak.validateUnionPayCryptogram(cryptogram, pan, seq_num, atc, un, tran_data, arc);
        } catch (Exception e) {
            handleException(e, "validate cryptogram");
        }
        return (arpc);
    }

    /**
     * @section DESCRIPTION 
     * See ICak
     */
    public byte[] generateUnionPayARPC(String index, byte[] cryptogram, String pan, String seq_num, byte[] atc,
            byte[] un, byte[] arc) throws XCrypto {
        byte[] arpc = null;
        try {
            verifyParameterNotNull("generateUnionPayARPC", "index", index);

            // Like generateArpc, this selects the key through getDesCak rather than
            // getDesCakAtIndex.
            DesCak cak = getDesCak(index);

            arpc = cak.generateUnionPayARPC(cryptogram, pan, seq_num, atc, un, arc);
        } catch (Exception e) {
            handleException(e, "generate ARPC EMV");
        }
        return (arpc);
    }

    /**
     * Closes the single CAK and every table entry. In single-CAK mode the table is empty, so only
     * single_cak is closed.
     */
    public void close() {
        if (single_cak != null) {
            single_cak.close();
        }

        if (indexed_caks != null) {
            for (Enumeration e = indexed_caks.elements(); e.hasMoreElements();) {
                ((DesCak) e.nextElement()).close();
            }
        }
    }

    // Interface methods

    /**
     * @section DESCRIPTION
     * See ICakGroup
     */
    public ICak getCakAtIndex(String key_index) throws XCrypto {
        // Exposes the DesCak lookup through the interface type, with the same null check, fallback
        // and XInvalidData behaviour.
        return (getDesCakAtIndex(key_index));
    }

    // Local methods

    private DesCak getDesCak(String index) throws XCrypto {
        // With no table, the index is ignored and the single CAK is returned, even if it is null.
        if (indexed_caks == null) {
            return (single_cak);
        }
        return (getDesCakAtIndex(index));
    }

}
