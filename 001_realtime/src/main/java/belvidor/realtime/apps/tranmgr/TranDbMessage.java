/*
 * Translates a transaction's database record to and from a bitmap message whose fields are
 * numbered 1 to 218, using one static table of per-field length and validation rules.
 * bindTranToBitmapMessage walks the record column by column and hands each value to an overload of
 * setNotNullBitmapField. That overload leaves out absent values, encodes ints, longs, doubles and
 * timestamps as zero-padded hex packed to binary, and passes text through. bindBitmapMessageToTran
 * parses packed bytes against the same table, has the transaction cache create a new transaction
 * from fields 8 and 9, and decodes every other field with the getNullSafe helper for its type. A
 * field's number, formatter, writer overload and reader helper must change together, or the two
 * directions stop matching.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.Timestamp;
import java.util.Hashtable;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.BitmapMessage;
import belvidor.realtime.sdk.message.bitmap.Formatter;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Converts transactions to and from bitmap messages.
 *
 */
public class TranDbMessage
{
    /**
     * Indexed by field number, with slot 0 describing the bitmap itself. The length of 220 leaves
     * room up to index 219, one above the highest field used, 218. Numbers that are never assigned
     * below stay null: 2, 3, 12, 13, 34, 35, 149, 150, 179 to 182, 209, 214, 215 and 219. Both
     * bind methods hand this same array to BitmapMessage, so a change to one entry alters how
     * every later message is both built and parsed.
     */
    protected static final Formatter[]      formatters          = new Formatter[220];
    /**
     * Maps column names to maximum lengths that mirror the second getVar argument in the formatter
     * table and the size argument in bindTranToBitmapMessage; for example, track1 is 76 in all
     * three places. Nothing links these keys to field numbers, so widening a column means editing
     * this map, the formatter and the bind call by hand. Hashtable rejects null keys and values,
     * and the puts below avoid both by using literals.
     */
    protected static final Hashtable<String, Integer> columnSizes = new Hashtable<String, Integer>();

    /**
     * Runs once during class initialisation, so both tables are filled before any bind method can
     * reach them. Each field gets a variable-length formatter, no field formatting and a
     * validator. The first getVar argument follows the number of decimal digits in the maximum: 1
     * for 8, 2 for 12, 3 for 500 and 6 for 999999. Fields that the reader decodes through the
     * binary helpers use Validator.getNone, and most text fields use getAns. Field 210, which the
     * reader treats as a flag where "1" means true, uses getNs.
     */
    static
    {
        // 0 - Bitmap
        formatters[0] = new Formatter(LengthFormatter.getNone(), FieldFormatter.getBitmap(FieldFormatter.getNone(), 32, false), Validator.getNone());

        // 1 - tran_nr
        formatters[1] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());
        
        // 4 - msg_class
        formatters[4] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());

        // 5 - msg_type
        formatters[5] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());

        // 6 - draft_capture
        formatters[6] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());

        // 7 - stand_in
        formatters[7] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());

        // 8 - source_node
        formatters[8] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getAns());

        // 9 - source_node_key
        formatters[9] = new Formatter(LengthFormatter.getVar(2, 32), FieldFormatter.getNone(), Validator.getAns());

        // 10 - source_node_sys_trace
        formatters[10] = new Formatter(LengthFormatter.getVar(1, 6), FieldFormatter.getNone(), Validator.getAns());

        // 11 - source_node_settlement_entity
        formatters[11] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());

        // 14 - source_node_date_settlement
        formatters[14] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());

        // 15 - source_node_amount_requested
        formatters[15] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 16 - source_node_amount_approved
        formatters[16] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 17 - source_node_amount_final
        formatters[17] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 18 - source_node_cash_requested
        formatters[18] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 19 - source_node_cash_approved
        formatters[19] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 20 - source_node_cash_final
        formatters[20] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 21 - source_node_fee_net
        formatters[21] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 22 - source_node_fee_proc
        formatters[22] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 23 - source_node_currency_code
        formatters[23] = new Formatter(LengthFormatter.getVar(1, 3), FieldFormatter.getNone(), Validator.getAns());

        // 24 - source_node_conversion_rate
        formatters[24] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getAns());

        // 25 - source_node_date_conversion
        formatters[25] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());

        // 26 - source_node_original_data
        formatters[26] = new Formatter(LengthFormatter.getVar(2, 42), FieldFormatter.getNone(), Validator.getAns());
        
        // 27 - source_node_echo_data
        formatters[27] = new Formatter(LengthFormatter.getVar(3, 500), FieldFormatter.getNone(), Validator.getAns());
        
        // 28 - source_node_additional_data
        formatters[28] = new Formatter(LengthFormatter.getVar(3, 255), FieldFormatter.getNone(), Validator.getAns());

        // 29 - sink_node
        formatters[29] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getAns());

        // 30 - sink_node_req_sys_trace
        formatters[30] = new Formatter(LengthFormatter.getVar(1, 6), FieldFormatter.getNone(), Validator.getAns());

        // 31 - sink_node_rev_sys_trace
        formatters[31] = new Formatter(LengthFormatter.getVar(1, 6), FieldFormatter.getNone(), Validator.getAns());

        // 32 - sink_node_adv_sys_trace
        formatters[32] = new Formatter(LengthFormatter.getVar(1, 6), FieldFormatter.getNone(), Validator.getAns());

        // 33 - sink_node_settlement_entity
        formatters[33] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());

        // 36 - sink_node_date_settlement
        formatters[36] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());

        // 37 - sink_node_amount_requested
        formatters[37] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 38 - sink_node_amount_approved
        formatters[38] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 39 - sink_node_amount_final
        formatters[39] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 40 - sink_node_cash_requested
        formatters[40] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 41 - sink_node_cash_approved
        formatters[41] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 42 - sink_node_cash_final
        formatters[42] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 43 - sink_node_fee_net
        formatters[43] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 44 - sink_node_fee_proc
        formatters[44] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 45 - sink_node_currency_code
        formatters[45] = new Formatter(LengthFormatter.getVar(1, 3), FieldFormatter.getNone(), Validator.getAns());

        // 46 - sink_node_conversion_rate
        formatters[46] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getAns());
        
        // 47 - sink_node_date_conversion
        formatters[47] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());

        // 48 - sink_node_original_data
        formatters[48] = new Formatter(LengthFormatter.getVar(2, 42), FieldFormatter.getNone(), Validator.getAns());
        
        // 49 - sink_node_echo_data
        formatters[49] = new Formatter(LengthFormatter.getVar(3, 500), FieldFormatter.getNone(), Validator.getAns());

        // 50 - control_node
        formatters[50] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getAns());

        // 51 - totals_group
        formatters[51] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getAns());

        // 52 - pan
        formatters[52] = new Formatter(LengthFormatter.getVar(2, 19), FieldFormatter.getNone(), Validator.getAns());

        // 53 - tran_type
        formatters[53] = new Formatter(LengthFormatter.getVar(1, 2), FieldFormatter.getNone(), Validator.getAns());

        // 54 - from_account
        formatters[54] = new Formatter(LengthFormatter.getVar(1, 2), FieldFormatter.getNone(), Validator.getAns());

        // 55 - to_account
        formatters[55] = new Formatter(LengthFormatter.getVar(1, 2), FieldFormatter.getNone(), Validator.getAns());

        // 56 - amount_tran_requested
        formatters[56] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 57 - amount_tran_approved
        formatters[57] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 58 - amount_tran_final
        formatters[58] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 59 - amount_cash_requested
        formatters[59] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 60 - amount_cash_approved
        formatters[60] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 61 - amount_cash_final
        formatters[61] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 62 - gmt_date_time
        formatters[62] = new Formatter(LengthFormatter.getVar(2, 10), FieldFormatter.getNone(), Validator.getAns());

        // 63 - time_local
        formatters[63] = new Formatter(LengthFormatter.getVar(1, 6), FieldFormatter.getNone(), Validator.getAns());

        // 64 - date_local
        formatters[64] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());

        // 65 - expiry_date
        formatters[65] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());

        // 66 - merchant_type
        formatters[66] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());

        // 67 - pos_entry_mode
        formatters[67] = new Formatter(LengthFormatter.getVar(1, 3), FieldFormatter.getNone(), Validator.getAns());

        // 68 - pos_condition_code
        formatters[68] = new Formatter(LengthFormatter.getVar(1, 2), FieldFormatter.getNone(), Validator.getAns());

        // 69 - pos_pin_capture_code
        formatters[69] = new Formatter(LengthFormatter.getVar(1, 2), FieldFormatter.getNone(), Validator.getAns());

        // 70 - auth_id_rsp_length
        formatters[70] = new Formatter(LengthFormatter.getVar(1, 1), FieldFormatter.getNone(), Validator.getAns());

        // 71 - fee_tran_net
        formatters[71] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 72 - fee_tran_proc
        formatters[72] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 73 - acquiring_inst
        formatters[73] = new Formatter(LengthFormatter.getVar(2, 11), FieldFormatter.getNone(), Validator.getAns());

        // 74 - forwarding_inst
        formatters[74] = new Formatter(LengthFormatter.getVar(2, 11), FieldFormatter.getNone(), Validator.getAns());

        // 75 - track2
        formatters[75] = new Formatter(LengthFormatter.getVar(2, 37), FieldFormatter.getNone(), Validator.getAns());

        // 76 - ret_ref_no
        formatters[76] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getAns());

        // 77 - auth_id_rsp
        formatters[77] = new Formatter(LengthFormatter.getVar(1, 6), FieldFormatter.getNone(), Validator.getAns());

        // 78 - rsp_code_req_rsp
        formatters[78] = new Formatter(LengthFormatter.getVar(1, 2), FieldFormatter.getNone(), Validator.getAns());

        // 79 - rsp_code_cmp
        formatters[79] = new Formatter(LengthFormatter.getVar(1, 2), FieldFormatter.getNone(), Validator.getAns());

        // 80 - rsp_code_rev
        formatters[80] = new Formatter(LengthFormatter.getVar(1, 2), FieldFormatter.getNone(), Validator.getAns());

        // 81 - service_restriction_code
        formatters[81] = new Formatter(LengthFormatter.getVar(1, 3), FieldFormatter.getNone(), Validator.getAns());

        // 82 - card_acceptor_term_id
        formatters[82] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getAns());

        // 83 - card_acceptor_id_code
        formatters[83] = new Formatter(LengthFormatter.getVar(2, 15), FieldFormatter.getNone(), Validator.getAns());

        // 84 - card_acceptor_name_loc
        formatters[84] = new Formatter(LengthFormatter.getVar(2, 40), FieldFormatter.getNone(), Validator.getAns());

        // 85 - additional_rsp_data
        formatters[85] = new Formatter(LengthFormatter.getVar(2, 25), FieldFormatter.getNone(), Validator.getAns());

        // 86 - currency_code_tran
        formatters[86] = new Formatter(LengthFormatter.getVar(1, 3), FieldFormatter.getNone(), Validator.getAns());

        // 87 - amount_available
        formatters[87] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 88 - ledger_balance
        formatters[88] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 89 - auth_life_cycle
        formatters[89] = new Formatter(LengthFormatter.getVar(1, 3), FieldFormatter.getNone(), Validator.getAns());

        // 90 - authorizing_inst
        formatters[90] = new Formatter(LengthFormatter.getVar(2, 11), FieldFormatter.getNone(), Validator.getAns());

        // 91 - extended_payment_code
        formatters[91] = new Formatter(LengthFormatter.getVar(1, 2), FieldFormatter.getNone(), Validator.getAns());

        // 92 - payee
        formatters[92] = new Formatter(LengthFormatter.getVar(2, 25), FieldFormatter.getNone(), Validator.getAns());

        // 93 - receiving_inst
        formatters[93] = new Formatter(LengthFormatter.getVar(2, 11), FieldFormatter.getNone(), Validator.getAns());

        // 94 - account_id_1
        formatters[94] = new Formatter(LengthFormatter.getVar(2, 28), FieldFormatter.getNone(), Validator.getAns());

        // 95 - account_id_2
        formatters[95] = new Formatter(LengthFormatter.getVar(2, 28), FieldFormatter.getNone(), Validator.getAns());

        // 96 - pos_data_code
        formatters[96] = new Formatter(LengthFormatter.getVar(2, 15), FieldFormatter.getNone(), Validator.getAns());

        // 97 - pos_data
        formatters[97] = new Formatter(LengthFormatter.getVar(2, 22), FieldFormatter.getNone(), Validator.getAns());

        // 98 - service_station_data
        formatters[98] = new Formatter(LengthFormatter.getVar(2, 73), FieldFormatter.getNone(), Validator.getAns());

        // 99 - auth_reason
        formatters[99] = new Formatter(LengthFormatter.getVar(1, 1), FieldFormatter.getNone(), Validator.getAns());

        // 100 - auth_type
        formatters[100] = new Formatter(LengthFormatter.getVar(1, 1), FieldFormatter.getNone(), Validator.getAns());

        // 101 - check_data
        formatters[101] = new Formatter(LengthFormatter.getVar(2, 70), FieldFormatter.getNone(), Validator.getAns());

        // 102 - msg_reason_code_req_in
        formatters[102] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());

        // 103 - msg_reason_code_req_out
        formatters[103] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());

        // 104 - msg_reason_code_rev
        formatters[104] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());

        // 105 - msg_reason_code_adv
        formatters[105] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());

        // 106 - terminal_owner
        formatters[106] = new Formatter(LengthFormatter.getVar(2, 25), FieldFormatter.getNone(), Validator.getAns());

        // 107 - pos_geographic_data
        formatters[107] = new Formatter(LengthFormatter.getVar(2, 17), FieldFormatter.getNone(), Validator.getAns());

        // 108 - sponsor_bank
        formatters[108] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getAns());

        // 109 - address_verification_data
        formatters[109] = new Formatter(LengthFormatter.getVar(2, 29), FieldFormatter.getNone(), Validator.getAns());

        // 110 - address_verification_result
        formatters[110] = new Formatter(LengthFormatter.getVar(1, 1), FieldFormatter.getNone(), Validator.getAns());

        // 111 - abort_time
        formatters[111] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 112 - abort_reason
        formatters[112] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());

        // 113 - abort_state
        formatters[113] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());

        // 114 - abort_rsp_code
        formatters[114] = new Formatter(LengthFormatter.getVar(1, 2), FieldFormatter.getNone(), Validator.getAns());

        // 115 - in_req
        formatters[115] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 116 - in_req_rsp
        formatters[116] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 117 - in_cmp
        formatters[117] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 118 - in_cmp_rsp
        formatters[118] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 119 - in_adv
        formatters[119] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 120 - in_adv_rsp
        formatters[120] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 121 - in_rev
        formatters[121] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 122 - in_rev_rsp
        formatters[122] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 123 - in_recon_adv
        formatters[123] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 124 - in_recon_adv_rsp
        formatters[124] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 125 - in_activ_adv
        formatters[125] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 126 - in_activ_adv_rsp
        formatters[126] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 127 - in_notify_adv_rsp
        formatters[127] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 128 - out_req
        formatters[128] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 129 - out_req_rsp
        formatters[129] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 130 - out_cmp
        formatters[130] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 131 - out_cmp_rsp
        formatters[131] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 132 - out_adv
        formatters[132] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 133 - out_adv_rsp
        formatters[133] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 134 - out_rev
        formatters[134] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 135 - out_rev_rsp
        formatters[135] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 136 - out_recon_adv
        formatters[136] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 137 - out_recon_adv_rsp
        formatters[137] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 138 - out_activ_adv
        formatters[138] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 139 - out_activ_adv_rsp
        formatters[139] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 140 - out_notify_adv
        formatters[140] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 141 - user_reserved_1
        formatters[141] = new Formatter(LengthFormatter.getVar(2, 10), FieldFormatter.getNone(), Validator.getAns());

        // 142 - card_seq_nr
        formatters[142] = new Formatter(LengthFormatter.getVar(1, 3), FieldFormatter.getNone(), Validator.getAns());

        // 143 - tran_nr_prev
        formatters[143] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());

        // 144 - sink_node_acquiring_inst
        formatters[144] = new Formatter(LengthFormatter.getVar(2, 11), FieldFormatter.getNone(), Validator.getAns());

        // 145 - sink_node_forwarding_inst
        formatters[145] = new Formatter(LengthFormatter.getVar(2, 11), FieldFormatter.getNone(), Validator.getAns());

        // 146 - fee_tran_original
        formatters[146] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 147 - source_node_fee_original
        formatters[147] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 148 - sink_node_fee_original
        formatters[148] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 151 - file_update_code
        formatters[151] = new Formatter(LengthFormatter.getVar(1, 1), FieldFormatter.getNone(), Validator.getAns());

        // 152 - file_update_name
        formatters[152] = new Formatter(LengthFormatter.getVar(2, 17), FieldFormatter.getNone(), Validator.getAns());

        // 153 - record_id
        formatters[153] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getAns());

        // 154 - bank_details
        formatters[154] = new Formatter(LengthFormatter.getVar(2, 31), FieldFormatter.getNone(), Validator.getAns());

        // 155 - payee_name_and_address
        formatters[155] = new Formatter(LengthFormatter.getVar(3, 253), FieldFormatter.getNone(), Validator.getAns());

        // 156 - payer_account
        formatters[156] = new Formatter(LengthFormatter.getVar(2, 28), FieldFormatter.getNone(), Validator.getAns());

        // 157 - icc_data_req
        formatters[157] = new Formatter(LengthFormatter.getVar(6, 999999), FieldFormatter.getNone(), Validator.getNone());

        // 158 - icc_data_rsp
        formatters[158] = new Formatter(LengthFormatter.getVar(6, 999999), FieldFormatter.getNone(), Validator.getNone());

        // 159 - structured_data_req
        formatters[159] = new Formatter(LengthFormatter.getVar(6, 999999), FieldFormatter.getNone(), Validator.getNone());

        // 160 - structured_data_rsp
        formatters[160] = new Formatter(LengthFormatter.getVar(6, 999999), FieldFormatter.getNone(), Validator.getNone());

        // 161 - card_product
        formatters[161] = new Formatter(LengthFormatter.getVar(2, 20), FieldFormatter.getNone(), Validator.getAns());

        // 162 - source_node_original_node
        formatters[162] = new Formatter(LengthFormatter.getVar(2, 20), FieldFormatter.getNone(), Validator.getAns());

        // 163 - source_node_original_key
        formatters[163] = new Formatter(LengthFormatter.getVar(2, 32), FieldFormatter.getNone(), Validator.getAns());

        // 164 - card_verification_result
        formatters[164] = new Formatter(LengthFormatter.getVar(1, 1), FieldFormatter.getNone(), Validator.getAns());

        // 165 - secure_3d_result
        formatters[165] = new Formatter(LengthFormatter.getVar(1, 1), FieldFormatter.getNone(), Validator.getAns());

        // 166 - track1
        formatters[166] = new Formatter(LengthFormatter.getVar(2, 76), FieldFormatter.getNone(), Validator.getAns());

        // 167 - source_node_amount_impact
        formatters[167] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 168 - sink_node_amount_impact
        formatters[168] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 169 - amount_tran_impact
        formatters[169] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 170 - orig_auth_date_settle_req
        formatters[170] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getAns());

        // 171 - orig_auth_date_settle_rsp
        formatters[171] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getAns());

        // 172 - issuer_network_id
        formatters[172] = new Formatter(LengthFormatter.getVar(2, 11), FieldFormatter.getNone(), Validator.getAns());

        // 173 - ucaf_data_req
        formatters[173] = new Formatter(LengthFormatter.getVar(2, 33), FieldFormatter.getNone(), Validator.getAns());

        // 174 - extended_tran_type
        formatters[174] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());

        // 175 - from_account_type_qualifier
        formatters[175] = new Formatter(LengthFormatter.getVar(1, 1), FieldFormatter.getNone(), Validator.getAns());

        // 176 - to_account_type_qualifier
        formatters[176] = new Formatter(LengthFormatter.getVar(1, 1), FieldFormatter.getNone(), Validator.getAns());

        // 177 - acquirer_network_id
        formatters[177] = new Formatter(LengthFormatter.getVar(2, 11), FieldFormatter.getNone(), Validator.getAns());

        // 178 - sink_node_card_acceptor_id           
        formatters[178] = new Formatter(LengthFormatter.getVar(2, 15), FieldFormatter.getNone(), Validator.getAns());

        // 183 - customer_id
        formatters[183] = new Formatter(LengthFormatter.getVar(2, 25), FieldFormatter.getNone(), Validator.getAns());

        // 184 - extended_data
        formatters[184] = new Formatter(LengthFormatter.getVar(6, 999999), FieldFormatter.getNone(), Validator.getNone());

        // 185 - amount_tran_pre_auth
        formatters[185] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 186 - sink_node_amount_tran_pre_auth
        formatters[186] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 187 - fee_tran_pre_auth
        formatters[187] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());

        // 188 - sink_node_fee_tran_pre_auth
        formatters[188] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());
        
        // 189 - network_id_actual
        formatters[189] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());
        
        // 190 - network_program_id_actual
        formatters[190] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getAns());
        
        // 191 - network_fee_actual
        formatters[191] = new Formatter(LengthFormatter.getVar(2, 12), FieldFormatter.getNone(), Validator.getNone());
        
        // 192 - credit_debit_conversion
        formatters[192] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());

        // 193 - sink_node_card_acceptor_term_id
        formatters[193] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getAns());
        
        // 194 - extended_card_acceptor_term_id
        formatters[194] = new Formatter(LengthFormatter.getVar(2, 25), FieldFormatter.getNone(), Validator.getAns());
        
        // 195 - extended_card_acceptor_id
        formatters[195] = new Formatter(LengthFormatter.getVar(2, 25), FieldFormatter.getNone(), Validator.getAns());
        
        // 196 - suspended
        formatters[196] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());
        
        // 197 - customer_tran_nr
        formatters[197] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());
        
        // 198 - external_tran_nr_next
        formatters[198] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getNone());
        
        // 199 - card_acceptor_phone_nr
        formatters[199] = new Formatter(LengthFormatter.getVar(2, 16), FieldFormatter.getNone(), Validator.getAns());
        
        // 200 - dcc_status_code
        formatters[200] = new Formatter(LengthFormatter.getVar(2, 10), FieldFormatter.getNone(), Validator.getAns());
        
        // 201 - extended_auth_id_rsp
        formatters[201] = new Formatter(LengthFormatter.getVar(1, 8), FieldFormatter.getNone(), Validator.getAns());
        
        // 202 - sink_node_recon_id
        formatters[202] = new Formatter(LengthFormatter.getVar(2, 35), FieldFormatter.getNone(), Validator.getAns());
        
        // 203 - sink_node_additional_totals_category_id
        formatters[203] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());
        
        // 204 - cancellation_state
        formatters[204] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());
        
        // 205 - correlation_id
        formatters[205] = new Formatter(LengthFormatter.getVar(2, 36), FieldFormatter.getNone(), Validator.getAns());
        
        // 206 - completion_state
        formatters[206] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());
        
        // 207 - original_secure_3d_result
        formatters[207] = new Formatter(LengthFormatter.getVar(1, 1), FieldFormatter.getNone(), Validator.getAns());
        
        // 208 - secure_3d_data
        formatters[208] = new Formatter(LengthFormatter.getVar(2, 80), FieldFormatter.getNone(), Validator.getAns());
        
        // 210 - extended_retention_flag
        formatters[210] = new Formatter(LengthFormatter.getVar(1, 1), FieldFormatter.getNone(), Validator.getNs());
        
        // 211 - card_acceptor_retailer_phone_nr
        formatters[211] = new Formatter(LengthFormatter.getVar(2, 16), FieldFormatter.getNone(), Validator.getAns());
        
        // 212 - card_acceptor_street_address
        formatters[212] = new Formatter(LengthFormatter.getVar(2, 48), FieldFormatter.getNone(), Validator.getAns());
        
        // 213 - linking_server_id
        formatters[213] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getAns());
        
        // 216 - trace_id
        formatters[216] = new Formatter(LengthFormatter.getVar(2, 36), FieldFormatter.getNone(), Validator.getAns());
                
        // 217 - feature_flags
        formatters[217] = new Formatter(LengthFormatter.getVar(1, 4), FieldFormatter.getNone(), Validator.getNone());
        
        // 218 - ca_additional_data_tlv
        formatters[218] = new Formatter(LengthFormatter.getVar(6, 999999), FieldFormatter.getNone(), Validator.getNone());
        
        
        // Database column sizes
        columnSizes.put("tran_nr"                          ,8);
        // msg_class, like every column the reader decodes with getNullSafeInteger, is sized 4.
        // Columns it decodes as Long or Timestamp, such as tran_nr and in_req, are sized 8.
        columnSizes.put("msg_class"                        ,4);
        columnSizes.put("msg_type"                         ,4);
        columnSizes.put("draft_capture"                    ,4);
        columnSizes.put("stand_in"                         ,4);
        // source_node and source_node_key, sized 12 and 32, travel in fields 8 and 9. They are the
        // two message values the reader needs before it can create the transaction at all.
        columnSizes.put("source_node"                      ,12);
        columnSizes.put("source_node_key"                  ,32);
        columnSizes.put("source_node_sys_trace"            ,6);
        columnSizes.put("source_node_settlement_entity"    ,4);
        columnSizes.put("source_node_date_settlement"      ,4);
        // Money columns are sized 12 throughout, although each is written as a 64-bit pattern of
        // sixteen hex digits. The size argument takes no part in that encoding.
        columnSizes.put("source_node_amount_requested"     ,12);
        columnSizes.put("source_node_amount_approved"      ,12);
        columnSizes.put("source_node_amount_final"         ,12);
        columnSizes.put("source_node_cash_requested"       ,12);
        columnSizes.put("source_node_cash_approved"        ,12);
        columnSizes.put("source_node_cash_final"           ,12);
        columnSizes.put("source_node_fee_net"              ,12);
        columnSizes.put("source_node_fee_proc"             ,12);
        columnSizes.put("source_node_currency_code"        ,3);
        columnSizes.put("source_node_conversion_rate"      ,8);
        columnSizes.put("source_node_date_conversion"      ,4);
        columnSizes.put("source_node_original_data"        ,42);
        // The echo data columns at 500, like source_node_additional_data at 255, have three-digit
        // maxima, and their formatters use getVar(3, ...) to match.
        columnSizes.put("source_node_echo_data"            ,500);
        columnSizes.put("source_node_additional_data"      ,255);
        columnSizes.put("sink_node"                        ,12);
        columnSizes.put("sink_node_req_sys_trace"          ,6);
        columnSizes.put("sink_node_rev_sys_trace"          ,6);
        columnSizes.put("sink_node_adv_sys_trace"          ,6);
        columnSizes.put("sink_node_settlement_entity"      ,4);
        columnSizes.put("sink_node_date_settlement"        ,4);
        columnSizes.put("sink_node_amount_requested"       ,12);
        columnSizes.put("sink_node_amount_approved"        ,12);
        columnSizes.put("sink_node_amount_final"           ,12);
        columnSizes.put("sink_node_cash_requested"         ,12);
        columnSizes.put("sink_node_cash_approved"          ,12);
        columnSizes.put("sink_node_cash_final"             ,12);
        columnSizes.put("sink_node_fee_net"                ,12);
        columnSizes.put("sink_node_fee_proc"               ,12);
        columnSizes.put("sink_node_currency_code"          ,3);
        columnSizes.put("sink_node_conversion_rate"        ,8);
        columnSizes.put("sink_node_date_conversion"        ,4);
        columnSizes.put("sink_node_original_data"          ,42);
        columnSizes.put("sink_node_echo_data"              ,500);
        columnSizes.put("control_node"                     ,12);
        columnSizes.put("totals_group"                     ,12);
        columnSizes.put("pan"                              ,19);
        columnSizes.put("tran_type"                        ,2);
        columnSizes.put("from_account"                     ,2);
        columnSizes.put("to_account"                       ,2);
        columnSizes.put("amount_tran_requested"            ,12);
        columnSizes.put("amount_tran_approved"             ,12);
        columnSizes.put("amount_tran_final"                ,12);
        columnSizes.put("amount_cash_requested"            ,12);
        columnSizes.put("amount_cash_approved"             ,12);
        columnSizes.put("amount_cash_final"                ,12);
        columnSizes.put("gmt_date_time"                    ,10);
        columnSizes.put("time_local"                       ,6);
        columnSizes.put("date_local"                       ,4);
        columnSizes.put("expiry_date"                      ,4);
        columnSizes.put("merchant_type"                    ,4);
        columnSizes.put("pos_entry_mode"                   ,3);
        columnSizes.put("pos_condition_code"               ,2);
        columnSizes.put("pos_pin_capture_code"             ,2);
        columnSizes.put("auth_id_rsp_length"               ,1);
        columnSizes.put("fee_tran_net"                     ,12);
        columnSizes.put("fee_tran_proc"                    ,12);
        columnSizes.put("acquiring_inst"                   ,11);
        columnSizes.put("forwarding_inst"                  ,11);
        columnSizes.put("track2"                           ,37);
        columnSizes.put("ret_ref_no"                       ,12);
        columnSizes.put("auth_id_rsp"                      ,6);
        columnSizes.put("rsp_code_req_rsp"                 ,2);
        columnSizes.put("rsp_code_cmp"                     ,2);
        columnSizes.put("rsp_code_rev"                     ,2);
        columnSizes.put("service_restriction_code"         ,3);
        columnSizes.put("card_acceptor_term_id"            ,8);
        columnSizes.put("card_acceptor_id_code"            ,15);
        columnSizes.put("card_acceptor_name_loc"           ,40);
        columnSizes.put("additional_rsp_data"              ,25);
        columnSizes.put("currency_code_tran"               ,3);
        columnSizes.put("amount_available"                 ,12);
        columnSizes.put("ledger_balance"                   ,12);
        columnSizes.put("auth_life_cycle"                  ,3);
        columnSizes.put("authorizing_inst"                 ,11);
        columnSizes.put("extended_payment_code"            ,2);
        columnSizes.put("payee"                            ,25);
        columnSizes.put("receiving_inst"                   ,11);
        columnSizes.put("account_id_1"                     ,28);
        columnSizes.put("account_id_2"                     ,28);
        columnSizes.put("pos_data_code"                    ,15);
        columnSizes.put("pos_data"                         ,22);
        columnSizes.put("service_station_data"             ,73);
        columnSizes.put("auth_reason"                      ,1);
        columnSizes.put("auth_type"                        ,1);
        columnSizes.put("check_data"                       ,70);
        columnSizes.put("msg_reason_code_req_in"           ,4);
        columnSizes.put("msg_reason_code_req_out"          ,4);
        columnSizes.put("msg_reason_code_rev"              ,4);
        columnSizes.put("msg_reason_code_adv"              ,4);
        columnSizes.put("terminal_owner"                   ,25);
        columnSizes.put("pos_geographic_data"              ,17);
        columnSizes.put("sponsor_bank"                     ,8);
        columnSizes.put("address_verification_data"        ,29);
        columnSizes.put("address_verification_result"      ,1);
        columnSizes.put("abort_time"                       ,8);
        columnSizes.put("abort_reason"                     ,4);
        columnSizes.put("abort_state"                      ,4);
        columnSizes.put("abort_rsp_code"                   ,2);
        // The twenty-six in_ and out_ columns from here through out_notify_adv are all timestamps
        // on the reading side, and each is sized 8.
        columnSizes.put("in_req"                           ,8);
        columnSizes.put("in_req_rsp"                       ,8);
        columnSizes.put("in_cmp"                           ,8);
        columnSizes.put("in_cmp_rsp"                       ,8);
        columnSizes.put("in_adv"                           ,8);
        columnSizes.put("in_adv_rsp"                       ,8);
        columnSizes.put("in_rev"                           ,8);
        columnSizes.put("in_rev_rsp"                       ,8);
        columnSizes.put("in_recon_adv"                     ,8);
        columnSizes.put("in_recon_adv_rsp"                 ,8);
        columnSizes.put("in_activ_adv"                     ,8);
        columnSizes.put("in_activ_adv_rsp"                 ,8);
        columnSizes.put("in_notify_adv_rsp"                ,8);
        columnSizes.put("out_req"                          ,8);
        columnSizes.put("out_req_rsp"                      ,8);
        columnSizes.put("out_cmp"                          ,8);
        columnSizes.put("out_cmp_rsp"                      ,8);
        columnSizes.put("out_adv"                          ,8);
        columnSizes.put("out_adv_rsp"                      ,8);
        columnSizes.put("out_rev"                          ,8);
        columnSizes.put("out_rev_rsp"                      ,8);
        columnSizes.put("out_recon_adv"                    ,8);
        columnSizes.put("out_recon_adv_rsp"                ,8);
        columnSizes.put("out_activ_adv"                    ,8);
        columnSizes.put("out_activ_adv_rsp"                ,8);
        columnSizes.put("out_notify_adv"                   ,8);
        columnSizes.put("user_reserved_1"                  ,10);
        columnSizes.put("card_seq_nr"                      ,3);
        columnSizes.put("tran_nr_prev"                     ,8);
        columnSizes.put("sink_node_acquiring_inst"         ,11);
        columnSizes.put("sink_node_forwarding_inst"        ,11);
        columnSizes.put("fee_tran_original"                ,12);
        columnSizes.put("source_node_fee_original"         ,12);
        columnSizes.put("sink_node_fee_original"           ,12);
        columnSizes.put("file_update_code"                 ,1);
        columnSizes.put("file_update_name"                 ,17);
        columnSizes.put("record_id"                        ,12);
        columnSizes.put("bank_details"                     ,31);
        columnSizes.put("payee_name_and_address"           ,253);
        columnSizes.put("payer_account"                    ,28);
        // 999999 is the largest six-digit number and matches the getVar(6, 999999) given to fields
        // 157 to 160, 184 and 218. Those are the six columns that carry this limit.
        columnSizes.put("icc_data_req"                     ,999999);
        columnSizes.put("icc_data_rsp"                     ,999999);
        columnSizes.put("structured_data_req"              ,999999);
        columnSizes.put("structured_data_rsp"              ,999999);
        columnSizes.put("card_product"                     ,20);
        columnSizes.put("source_node_original_node"        ,20);
        columnSizes.put("source_node_original_key"         ,32);
        columnSizes.put("card_verification_result"         ,1);
        columnSizes.put("secure_3d_result"                 ,1);
        columnSizes.put("track1"                           ,76);
        columnSizes.put("source_node_amount_impact"        ,12);
        columnSizes.put("sink_node_amount_impact"          ,12);
        columnSizes.put("amount_tran_impact"               ,12);
        columnSizes.put("orig_auth_date_settle_req"        ,8);
        columnSizes.put("orig_auth_date_settle_rsp"        ,8);
        columnSizes.put("issuer_network_id"                ,11);
        columnSizes.put("ucaf_data_req"                    ,33);
        columnSizes.put("extended_tran_type"               ,4);
        columnSizes.put("from_account_type_qualifier"      ,1);
        columnSizes.put("to_account_type_qualifier"        ,1);
        columnSizes.put("acquirer_network_id"              ,11);
        columnSizes.put("sink_node_card_acceptor_id"       ,15);
        columnSizes.put("customer_id"                      ,25);
        columnSizes.put("extended_data"                    ,999999);
        columnSizes.put("amount_tran_pre_auth"             ,12);
        columnSizes.put("sink_node_amount_tran_pre_auth"   ,12);
        columnSizes.put("fee_tran_pre_auth"                ,12);
        columnSizes.put("sink_node_fee_tran_pre_auth"      ,12);
        columnSizes.put("network_id_actual"                ,4);
        columnSizes.put("network_program_id_actual"        ,8);
        columnSizes.put("network_fee_actual"               ,12);
        columnSizes.put("credit_debit_conversion"          ,4);
        columnSizes.put("sink_node_card_acceptor_term_id"  ,8);
        columnSizes.put("extended_card_acceptor_term_id"   ,25);
        columnSizes.put("extended_card_acceptor_id"        ,25);
        columnSizes.put("suspended"                        ,4);
        columnSizes.put("customer_tran_nr"                 ,8);
        columnSizes.put("external_tran_nr_next"            ,8);
        columnSizes.put("card_acceptor_phone_nr"           ,16);
        columnSizes.put("dcc_status_code"                  ,10);
        columnSizes.put("extended_auth_id_rsp"             ,8);
        columnSizes.put("sink_node_recon_id"               ,35);
        columnSizes.put("sink_node_additional_totals_category_id" ,4);
        columnSizes.put("cancellation_state"               ,4);
        columnSizes.put("correlation_id"                   ,36);
        columnSizes.put("completion_state"                 ,4);
        columnSizes.put("original_secure_3d_result"        ,1);
        columnSizes.put("secure_3d_data"                   ,80);
        columnSizes.put("extended_retention_flag"          ,1);
        columnSizes.put("card_acceptor_retailer_phone_nr"  ,16);        
        columnSizes.put("card_acceptor_street_address"     ,48);     
        // linking_server_id is sized 4 to match field 213. The writer fills that field from the
        // local server ID rather than from this column.
        columnSizes.put("linking_server_id"                ,4);
        columnSizes.put("trace_id"                        ,36);
        columnSizes.put("feature_flags"                    ,4);
        // The last key is ca_additional_data_tlv, field 218, which is the highest field number in
        // the formatter table.
        columnSizes.put("ca_additional_data_tlv",999999);
    }

    /**
     * Binds the transaction's database values into a bitmap message. Only fields having a valid value 
     * (i.e. != null for object fields or != -1 for long and int fields) are copied into the 
     * BitmapMessage. 
     * 
     * @param tran the transaction
     * @return the converted BitmapMessage 
     */
    public BitmapMessage bindTranToBitmapMessage(Tran tran) throws Exception
    {
        // Building uses the single-argument constructor, while parsing below passes three more
        // flags. Each call that follows names a field number, the value, this message and the
        // column size. Which overload runs is fixed at compile time by the value's declared type,
        // so changing a column's Java type in the record changes how that field is encoded,
        // without any error here.
        BitmapMessage bitMap = new BitmapMessage(formatters);
        
        // tran_nr is field 1. A primitive long here reaches the long overload and its -1 sentinel.
        // A boxed Long would reach the Object overload instead, because Java prefers an overload
        // that needs no unboxing, and would be written as decimal text.
        setNotNullBitmapField(1                          ,tran.db.tran_nr                         ,bitMap, 8);
        // Integer columns such as msg_class become eight hex digits, and -1 leaves the field out.
        // getNullSafeInteger gives back -1 for a missing field, so an unset value stays -1 after a
        // round trip. A real -1 cannot be told apart from unset.
        setNotNullBitmapField(4                          ,tran.db.msg_class                       ,bitMap, 4);
        setNotNullBitmapField(5                          ,tran.db.msg_type                        ,bitMap, 4);
        setNotNullBitmapField(6                          ,tran.db.draft_capture                   ,bitMap, 4);
        setNotNullBitmapField(7                          ,tran.db.stand_in                        ,bitMap, 4);
        // Fields 8 and 9 let the receiving side create its transaction with a source node and key.
        // If either column is null the field is omitted, and the receiver passes null to
        // createNewTran.
        setNotNullBitmapField(8                          ,tran.db.source_node                     ,bitMap, 12);
        setNotNullBitmapField(9                          ,tran.db.source_node_key                 ,bitMap, 32);
        setNotNullBitmapField(10                         ,tran.db.source_node_sys_trace           ,bitMap, 6);
        setNotNullBitmapField(11                         ,tran.db.source_node_settlement_entity   ,bitMap, 4);
        setNotNullBitmapField(14                         ,tran.db.source_node_date_settlement     ,bitMap, 4);
        // Amount columns are read back with getNullSafeDouble. A null Double here is left out and
        // comes back as null. A primitive double has no sentinel and is written even when it is
        // zero.
        setNotNullBitmapField(15                         ,tran.db.source_node_amount_requested    ,bitMap, 12);
        setNotNullBitmapField(16                         ,tran.db.source_node_amount_approved     ,bitMap, 12);
        setNotNullBitmapField(17                         ,tran.db.source_node_amount_final        ,bitMap, 12);
        setNotNullBitmapField(18                         ,tran.db.source_node_cash_requested      ,bitMap, 12);
        setNotNullBitmapField(19                         ,tran.db.source_node_cash_approved       ,bitMap, 12);
        setNotNullBitmapField(20                         ,tran.db.source_node_cash_final          ,bitMap, 12);
        setNotNullBitmapField(21                         ,tran.db.source_node_fee_net             ,bitMap, 12);
        setNotNullBitmapField(22                         ,tran.db.source_node_fee_proc            ,bitMap, 12);
        // Currency codes and the other text columns pass through unpadded. Field 23 is formatted
        // with getVar(1, 3) and the getAns validator.
        setNotNullBitmapField(23                         ,tran.db.source_node_currency_code       ,bitMap, 3);
        // conversion_rate is text on both sides, not a double: the reader uses getNullSafeString
        // for field 24, so the rate travels exactly as the record holds it.
        setNotNullBitmapField(24                         ,tran.db.source_node_conversion_rate     ,bitMap, 8);
        setNotNullBitmapField(25                         ,tran.db.source_node_date_conversion     ,bitMap, 4);
        setNotNullBitmapField(26                         ,tran.db.source_node_original_data       ,bitMap, 42);
        // Echo data can be up to 500 characters. The size argument is not checked by the setter,
        // so a longer value reaches putField unchanged.
        setNotNullBitmapField(27                         ,tran.db.source_node_echo_data           ,bitMap, 500);
        setNotNullBitmapField(28                         ,tran.db.source_node_additional_data     ,bitMap, 255);
        // Unlike source_node, sink_node in field 29 is copied straight into the new transaction's
        // record by the reader.
        setNotNullBitmapField(29                         ,tran.db.sink_node                       ,bitMap, 12);
        setNotNullBitmapField(30                         ,tran.db.sink_node_req_sys_trace         ,bitMap, 6);
        setNotNullBitmapField(31                         ,tran.db.sink_node_rev_sys_trace         ,bitMap, 6);
        setNotNullBitmapField(32                         ,tran.db.sink_node_adv_sys_trace         ,bitMap, 6);
        setNotNullBitmapField(33                         ,tran.db.sink_node_settlement_entity     ,bitMap, 4);
        setNotNullBitmapField(36                         ,tran.db.sink_node_date_settlement       ,bitMap, 4);
        setNotNullBitmapField(37                         ,tran.db.sink_node_amount_requested      ,bitMap, 12);
        setNotNullBitmapField(38                         ,tran.db.sink_node_amount_approved       ,bitMap, 12);
        setNotNullBitmapField(39                         ,tran.db.sink_node_amount_final          ,bitMap, 12);
        setNotNullBitmapField(40                         ,tran.db.sink_node_cash_requested        ,bitMap, 12);
        setNotNullBitmapField(41                         ,tran.db.sink_node_cash_approved         ,bitMap, 12);
        setNotNullBitmapField(42                         ,tran.db.sink_node_cash_final            ,bitMap, 12);
        setNotNullBitmapField(43                         ,tran.db.sink_node_fee_net               ,bitMap, 12);
        setNotNullBitmapField(44                         ,tran.db.sink_node_fee_proc              ,bitMap, 12);
        setNotNullBitmapField(45                         ,tran.db.sink_node_currency_code         ,bitMap, 3);
        setNotNullBitmapField(46                         ,tran.db.sink_node_conversion_rate       ,bitMap, 8);
        setNotNullBitmapField(47                         ,tran.db.sink_node_date_conversion       ,bitMap, 4);
        setNotNullBitmapField(48                         ,tran.db.sink_node_original_data         ,bitMap, 42);
        setNotNullBitmapField(49                         ,tran.db.sink_node_echo_data             ,bitMap, 500);
        setNotNullBitmapField(50                         ,tran.db.control_node                    ,bitMap, 12);
        setNotNullBitmapField(51                         ,tran.db.totals_group                    ,bitMap, 12);
        // The card number in field 52 is written as the record holds it. The String overload
        // applies no masking or trimming.
        setNotNullBitmapField(52                         ,tran.db.pan                             ,bitMap, 19);
        setNotNullBitmapField(53                         ,tran.db.tran_type                       ,bitMap, 2);
        setNotNullBitmapField(54                         ,tran.db.from_account                    ,bitMap, 2);
        setNotNullBitmapField(55                         ,tran.db.to_account                      ,bitMap, 2);
        setNotNullBitmapField(56                         ,tran.db.amount_tran_requested           ,bitMap, 12);
        setNotNullBitmapField(57                         ,tran.db.amount_tran_approved            ,bitMap, 12);
        setNotNullBitmapField(58                         ,tran.db.amount_tran_final               ,bitMap, 12);
        setNotNullBitmapField(59                         ,tran.db.amount_cash_requested           ,bitMap, 12);
        setNotNullBitmapField(60                         ,tran.db.amount_cash_approved            ,bitMap, 12);
        setNotNullBitmapField(61                         ,tran.db.amount_cash_final               ,bitMap, 12);
        // gmt_date_time is text of up to 10 characters and is read back as a string. The in_ and
        // out_ timestamps differ: they travel as millisecond counts.
        setNotNullBitmapField(62                         ,tran.db.gmt_date_time                   ,bitMap, 10);
        setNotNullBitmapField(63                         ,tran.db.time_local                      ,bitMap, 6);
        setNotNullBitmapField(64                         ,tran.db.date_local                      ,bitMap, 4);
        setNotNullBitmapField(65                         ,tran.db.expiry_date                     ,bitMap, 4);
        setNotNullBitmapField(66                         ,tran.db.merchant_type                   ,bitMap, 4);
        setNotNullBitmapField(67                         ,tran.db.pos_entry_mode                  ,bitMap, 3);
        setNotNullBitmapField(68                         ,tran.db.pos_condition_code              ,bitMap, 2);
        setNotNullBitmapField(69                         ,tran.db.pos_pin_capture_code            ,bitMap, 2);
        // The reader decodes field 70 with getNullSafeString, so this column must reach the String
        // or Object overload for the value to come back as written.
        setNotNullBitmapField(70                         ,tran.db.auth_id_rsp_length              ,bitMap, 1);
        setNotNullBitmapField(71                         ,tran.db.fee_tran_net                    ,bitMap, 12);
        setNotNullBitmapField(72                         ,tran.db.fee_tran_proc                   ,bitMap, 12);
        setNotNullBitmapField(73                         ,tran.db.acquiring_inst                  ,bitMap, 11);
        setNotNullBitmapField(74                         ,tran.db.forwarding_inst                 ,bitMap, 11);
        setNotNullBitmapField(75                         ,tran.db.track2                          ,bitMap, 37);
        setNotNullBitmapField(76                         ,tran.db.ret_ref_no                      ,bitMap, 12);
        setNotNullBitmapField(77                         ,tran.db.auth_id_rsp                     ,bitMap, 6);
        setNotNullBitmapField(78                         ,tran.db.rsp_code_req_rsp                ,bitMap, 2);
        setNotNullBitmapField(79                         ,tran.db.rsp_code_cmp                    ,bitMap, 2);
        setNotNullBitmapField(80                         ,tran.db.rsp_code_rev                    ,bitMap, 2);
        setNotNullBitmapField(81                         ,tran.db.service_restriction_code        ,bitMap, 3);
        setNotNullBitmapField(82                         ,tran.db.card_acceptor_term_id           ,bitMap, 8);
        setNotNullBitmapField(83                         ,tran.db.card_acceptor_id_code           ,bitMap, 15);
        setNotNullBitmapField(84                         ,tran.db.card_acceptor_name_loc          ,bitMap, 40);
        setNotNullBitmapField(85                         ,tran.db.additional_rsp_data             ,bitMap, 25);
        setNotNullBitmapField(86                         ,tran.db.currency_code_tran              ,bitMap, 3);
        setNotNullBitmapField(87                         ,tran.db.amount_available                ,bitMap, 12);
        setNotNullBitmapField(88                         ,tran.db.ledger_balance                  ,bitMap, 12);
        setNotNullBitmapField(89                         ,tran.db.auth_life_cycle                 ,bitMap, 3);
        setNotNullBitmapField(90                         ,tran.db.authorizing_inst                ,bitMap, 11);
        setNotNullBitmapField(91                         ,tran.db.extended_payment_code           ,bitMap, 2);
        setNotNullBitmapField(92                         ,tran.db.payee                           ,bitMap, 25);
        setNotNullBitmapField(93                         ,tran.db.receiving_inst                  ,bitMap, 11);
        setNotNullBitmapField(94                         ,tran.db.account_id_1                    ,bitMap, 28);
        setNotNullBitmapField(95                         ,tran.db.account_id_2                    ,bitMap, 28);
        setNotNullBitmapField(96                         ,tran.db.pos_data_code                   ,bitMap, 15);
        setNotNullBitmapField(97                         ,tran.db.pos_data                        ,bitMap, 22);
        setNotNullBitmapField(98                         ,tran.db.service_station_data            ,bitMap, 73);
        setNotNullBitmapField(99                         ,tran.db.auth_reason                     ,bitMap, 1);
        setNotNullBitmapField(100                        ,tran.db.auth_type                       ,bitMap, 1);
        setNotNullBitmapField(101                        ,tran.db.check_data                      ,bitMap, 70);
        setNotNullBitmapField(102                        ,tran.db.msg_reason_code_req_in          ,bitMap, 4);
        setNotNullBitmapField(103                        ,tran.db.msg_reason_code_req_out         ,bitMap, 4);
        setNotNullBitmapField(104                        ,tran.db.msg_reason_code_rev             ,bitMap, 4);
        setNotNullBitmapField(105                        ,tran.db.msg_reason_code_adv             ,bitMap, 4);
        setNotNullBitmapField(106                        ,tran.db.terminal_owner                  ,bitMap, 25);
        setNotNullBitmapField(107                        ,tran.db.pos_geographic_data             ,bitMap, 17);
        setNotNullBitmapField(108                        ,tran.db.sponsor_bank                    ,bitMap, 8);
        setNotNullBitmapField(109                        ,tran.db.address_verification_data       ,bitMap, 29);
        setNotNullBitmapField(110                        ,tran.db.address_verification_result     ,bitMap, 1);
        // abort_time is the first Timestamp column. Its millisecond count becomes sixteen hex
        // digits; for example, 1000 ms gives "3e8" before padding. A null timestamp leaves field
        // 111 out, and the reader gets null back.
        setNotNullBitmapField(111                        ,tran.db.abort_time                      ,bitMap, 8);
        // abort_reason and abort_state are integers on the reading side, so -1 here is treated as
        // unset and not sent.
        setNotNullBitmapField(112                        ,tran.db.abort_reason                    ,bitMap, 4);
        setNotNullBitmapField(113                        ,tran.db.abort_state                     ,bitMap, 4);
        setNotNullBitmapField(114                        ,tran.db.abort_rsp_code                  ,bitMap, 2);
        // Fields 115 to 140 are the twenty-six in_ and out_ timestamps. The reader decodes every
        // one with getNullSafeTimestamp, so each must reach the Timestamp overload for the
        // millisecond encoding to match.
        setNotNullBitmapField(115                        ,tran.db.in_req                          ,bitMap, 8);
        setNotNullBitmapField(116                        ,tran.db.in_req_rsp                      ,bitMap, 8);
        setNotNullBitmapField(117                        ,tran.db.in_cmp                          ,bitMap, 8);
        setNotNullBitmapField(118                        ,tran.db.in_cmp_rsp                      ,bitMap, 8);
        setNotNullBitmapField(119                        ,tran.db.in_adv                          ,bitMap, 8);
        setNotNullBitmapField(120                        ,tran.db.in_adv_rsp                      ,bitMap, 8);
        setNotNullBitmapField(121                        ,tran.db.in_rev                          ,bitMap, 8);
        setNotNullBitmapField(122                        ,tran.db.in_rev_rsp                      ,bitMap, 8);
        setNotNullBitmapField(123                        ,tran.db.in_recon_adv                    ,bitMap, 8);
        setNotNullBitmapField(124                        ,tran.db.in_recon_adv_rsp                ,bitMap, 8);
        setNotNullBitmapField(125                        ,tran.db.in_activ_adv                    ,bitMap, 8);
        setNotNullBitmapField(126                        ,tran.db.in_activ_adv_rsp                ,bitMap, 8);
        setNotNullBitmapField(127                        ,tran.db.in_notify_adv_rsp               ,bitMap, 8);
        setNotNullBitmapField(128                        ,tran.db.out_req                         ,bitMap, 8);
        setNotNullBitmapField(129                        ,tran.db.out_req_rsp                     ,bitMap, 8);
        setNotNullBitmapField(130                        ,tran.db.out_cmp                         ,bitMap, 8);
        setNotNullBitmapField(131                        ,tran.db.out_cmp_rsp                     ,bitMap, 8);
        setNotNullBitmapField(132                        ,tran.db.out_adv                         ,bitMap, 8);
        setNotNullBitmapField(133                        ,tran.db.out_adv_rsp                     ,bitMap, 8);
        setNotNullBitmapField(134                        ,tran.db.out_rev                         ,bitMap, 8);
        setNotNullBitmapField(135                        ,tran.db.out_rev_rsp                     ,bitMap, 8);
        setNotNullBitmapField(136                        ,tran.db.out_recon_adv                   ,bitMap, 8);
        setNotNullBitmapField(137                        ,tran.db.out_recon_adv_rsp               ,bitMap, 8);
        setNotNullBitmapField(138                        ,tran.db.out_activ_adv                   ,bitMap, 8);
        setNotNullBitmapField(139                        ,tran.db.out_activ_adv_rsp               ,bitMap, 8);
        setNotNullBitmapField(140                        ,tran.db.out_notify_adv                  ,bitMap, 8);
        setNotNullBitmapField(141                        ,tran.db.user_reserved_1                 ,bitMap, 10);
        setNotNullBitmapField(142                        ,tran.db.card_seq_nr                     ,bitMap, 3);
        // The receiving side does not restore field 143 into tran_nr_prev. It becomes
        // linking_tran_nr_prev there, next to field 1's linking_tran_nr.
        setNotNullBitmapField(143                        ,tran.db.tran_nr_prev                    ,bitMap, 8);
        setNotNullBitmapField(144                        ,tran.db.sink_node_acquiring_inst        ,bitMap, 11);
        setNotNullBitmapField(145                        ,tran.db.sink_node_forwarding_inst       ,bitMap, 11);
        setNotNullBitmapField(146                        ,tran.db.fee_tran_original               ,bitMap, 12);
        setNotNullBitmapField(147                        ,tran.db.source_node_fee_original        ,bitMap, 12);
        setNotNullBitmapField(148                        ,tran.db.sink_node_fee_original          ,bitMap, 12);
        setNotNullBitmapField(151                        ,tran.db.file_update_code                ,bitMap, 1);
        setNotNullBitmapField(152                        ,tran.db.file_update_name                ,bitMap, 17);
        setNotNullBitmapField(153                        ,tran.db.record_id                       ,bitMap, 12);
        setNotNullBitmapField(154                        ,tran.db.bank_details                    ,bitMap, 31);
        setNotNullBitmapField(155                        ,tran.db.payee_name_and_address          ,bitMap, 253);
        setNotNullBitmapField(156                        ,tran.db.payer_account                   ,bitMap, 28);
        // Fields 157 to 160 share the largest limit, 999999. They use Validator.getNone rather
        // than getAns in the formatter table.
        setNotNullBitmapField(157                        ,tran.db.icc_data_req                    ,bitMap, 999999);
        // Field 158 comes from getResponseIccDataString rather than from a db column. The reader
        // restores it with setResponseIccData, so the two must stay a matching pair when either
        // changes.
        setNotNullBitmapField(158                        ,tran.getResponseIccDataString()         ,bitMap, 999999);
        setNotNullBitmapField(159                        ,tran.db.structured_data_req             ,bitMap, 999999);
        setNotNullBitmapField(160                        ,tran.db.structured_data_rsp             ,bitMap, 999999);
        setNotNullBitmapField(161                        ,tran.db.card_product                    ,bitMap, 20);
        setNotNullBitmapField(162                        ,tran.db.source_node_original_node       ,bitMap, 20);
        setNotNullBitmapField(163                        ,tran.db.source_node_original_key        ,bitMap, 32);
        setNotNullBitmapField(164                        ,tran.db.card_verification_result        ,bitMap, 1);
        setNotNullBitmapField(165                        ,tran.db.secure_3d_result                ,bitMap, 1);  
        setNotNullBitmapField(166                        ,tran.db.track1                          ,bitMap, 76);
        setNotNullBitmapField(167                        ,tran.db.source_node_amount_impact       ,bitMap, 12);
        setNotNullBitmapField(168                        ,tran.db.sink_node_amount_impact         ,bitMap, 12);
        setNotNullBitmapField(169                        ,tran.db.amount_tran_impact              ,bitMap, 12);
        setNotNullBitmapField(170                        ,tran.db.orig_auth_date_settle_req       ,bitMap, 8);
        setNotNullBitmapField(171                        ,tran.db.orig_auth_date_settle_rsp       ,bitMap, 8);
        setNotNullBitmapField(172                        ,tran.db.issuer_network_id               ,bitMap, 11);
        setNotNullBitmapField(173                        ,tran.db.ucaf_data_req                   ,bitMap, 33);
        setNotNullBitmapField(174                        ,tran.db.extended_tran_type              ,bitMap, 4);
        setNotNullBitmapField(175                        ,tran.db.from_account_type_qualifier     ,bitMap, 1);
        setNotNullBitmapField(176                        ,tran.db.to_account_type_qualifier       ,bitMap, 1);
        setNotNullBitmapField(177                        ,tran.db.acquirer_network_id             ,bitMap, 11);
        setNotNullBitmapField(178                        ,tran.db.sink_node_card_acceptor_id      ,bitMap, 15);
        setNotNullBitmapField(183                        ,tran.db.customer_id                     ,bitMap, 25);
        // Field 184 is the string that TranDb.processExtendedDataBeforeStoring builds from the
        // whole transaction, and a null result leaves the field out. The reader passes the field,
        // or null, to processExtendedDataAfterRetrieval.
        setNotNullBitmapField(184                        ,TranDb.processExtendedDataBeforeStoring(tran) ,bitMap, 999999);
        // The four pre-auth amount and fee columns are doubles on the reading side and are sized
        // 12 like the other money columns.
        setNotNullBitmapField(185                        ,tran.db.amount_tran_pre_auth            ,bitMap, 12);
        setNotNullBitmapField(186                        ,tran.db.sink_node_amount_tran_pre_auth  ,bitMap, 12);
        setNotNullBitmapField(187                        ,tran.db.fee_tran_pre_auth               ,bitMap, 12);
        setNotNullBitmapField(188                        ,tran.db.sink_node_fee_tran_pre_auth     ,bitMap, 12);
        setNotNullBitmapField(189                        ,tran.db.network_id_actual               ,bitMap, 4);
        setNotNullBitmapField(190                        ,tran.db.network_program_id_actual       ,bitMap, 8);
        setNotNullBitmapField(191                        ,tran.db.network_fee_actual              ,bitMap, 12);
        // Field 192 is the enum's persisted value. The reader narrows the decoded integer to a
        // short and maps it back through EConversionType.constantForPersistedValue. Which overload
        // runs here follows the return type of getPersistedValue.
        setNotNullBitmapField(192                        ,tran.db.credit_debit_conversion.getPersistedValue() ,bitMap, 4);
        setNotNullBitmapField(193                        ,tran.db.sink_node_card_acceptor_term_id ,bitMap, 8);
        setNotNullBitmapField(194                        ,tran.db.extended_card_acceptor_term_id  ,bitMap, 25);
        setNotNullBitmapField(195                        ,tran.db.extended_card_acceptor_id       ,bitMap, 25);
        // The reader maps field 196 to a Boolean with getNullSafeBoolean, where only the text "1"
        // means true. A primitive boolean sent through the boolean overload therefore round-trips,
        // and an absent field reads as false.
        setNotNullBitmapField(196                        ,tran.db.suspended                       ,bitMap, 4);
        // customer_tran_nr and external_tran_nr_next are read back as Long through
        // getNullSafeLong, which yields -1 when the field is absent.
        setNotNullBitmapField(197                        ,tran.db.customer_tran_nr                ,bitMap, 8);
        setNotNullBitmapField(198                        ,tran.db.external_tran_nr_next           ,bitMap, 8);
        setNotNullBitmapField(199                        ,tran.db.card_acceptor_phone_nr          ,bitMap, 16);
        setNotNullBitmapField(200                        ,tran.db.dcc_status_code                 ,bitMap, 10);
        setNotNullBitmapField(201                        ,tran.db.extended_auth_id_rsp            ,bitMap, 8);
        setNotNullBitmapField(202                        ,tran.db.sink_node_recon_id              ,bitMap, 35);
        // Fields 203, 204 and 206 are integers on the reading side and share the -1 sentinel for
        // unset.
        setNotNullBitmapField(203                        ,tran.db.sink_node_additional_totals_category_id,bitMap, 4);
        setNotNullBitmapField(204                        ,tran.db.cancellation_state              ,bitMap, 4);
        setNotNullBitmapField(205                        ,tran.db.correlation_id                  ,bitMap, 36);
        setNotNullBitmapField(206                        ,tran.db.completion_state                ,bitMap, 4);
        setNotNullBitmapField(207                        ,tran.db.original_secure_3d_result       ,bitMap, 1);
        setNotNullBitmapField(208                        ,tran.db.secure_3d_data                  ,bitMap, 80);
        // Field 210 is formatted with Validator.getNs, and the boolean overload writes "0" or "1".
        // The Object overload would instead write "true" or "false" through String.valueOf, and
        // getNullSafeBoolean reads either of those as false.
        setNotNullBitmapField(210                        ,tran.db.extended_retention_flag         ,bitMap, 1);
        setNotNullBitmapField(211                        ,tran.db.card_acceptor_retailer_phone_nr ,bitMap, 16);        
        setNotNullBitmapField(212                        ,tran.db.card_acceptor_street_address    ,bitMap, 48);        
        // Field 213 carries this server's ID from Config.server_id_manager, not a transaction
        // value. The receiver stores it in linking_server_id, so the link names the server that
        // sent the message.
        setNotNullBitmapField(213                        ,Config.server_id_manager.getServerID()  ,bitMap, 4);
        setNotNullBitmapField(216                        ,tran.db.trace_id                        ,bitMap, 36);
        // feature_flags is decoded with getNullSafeInteger on the reading side, so -1 means unset
        // here.
        setNotNullBitmapField(217                        ,tran.db.feature_flags                   ,bitMap, 4);
        // Field 218 is built by TranDb.processCardAcceptorAdditionalDataFieldsBeforeStoring, the
        // counterpart of the retrieval call that the reader makes after every other field.
        setNotNullBitmapField(218                        ,TranDb.processCardAcceptorAdditionalDataFieldsBeforeStoring(tran) ,bitMap, 999999);

        // Fields left out above are absent from the message rather than sent empty. That is what
        // lets the reader's helpers return null or -1 for them.
        return bitMap;
    }

    /**
     * Binds the data from a bitmap message into a new transaction.
     * 
     * @param bitMapMessage the packed bitmap message
     * @param participantId the participant the transaction is created for
     * @return the new transaction
     * @throws Exception if there is an error
     */
    public Tran bindBitmapMessageToTran(byte[] bitMapMessage, Integer participantId) throws Exception
    {
        // Parsing uses the same formatters array as building, so a field number maps to the same
        // length rule and validator on both sides. The three flags differ from the writer's
        // single-argument constructor.
        BitmapMessage bitMap = new BitmapMessage(formatters, false, true, true);
        // An exception from fromMsg leaves this method before the transaction cache is called, so
        // a message that fails to parse creates no transaction.
        bitMap.fromMsg(bitMapMessage);

        // Create the transaction
        String source_node = getNullSafeString(bitMap.getField(8))    ;
        // The source node key from field 9 is read before the transaction exists because
        // createNewTran needs it. A missing field gives null.
        String srcnode_key = getNullSafeString(bitMap.getField(9))    ;
        // Field 1 is decoded now but stored only at the end, as linking_tran_nr. A missing field
        // gives -1 rather than null.
        Long tran_nr      = getNullSafeLong(bitMap.getField(1))       ; 
        // Field 143 follows the same path into linking_tran_nr_prev, with -1 when absent.
        Long tran_nr_prev = getNullSafeLong(bitMap.getField(143))     ; 
        // The transaction is created by the cache from the source node, its key and the
        // participant, not copied from the message. Each db assignment below overwrites what
        // createNewTran put in that field, and source_node and its key are not assigned again.
        Tran tran         = Config.tran_cache.createNewTran(source_node, srcnode_key, participantId);
 
        // bind fields to database object
        tran.db.msg_class = getNullSafeInteger(bitMap.getField(4));
        tran.db.msg_type = getNullSafeInteger(bitMap.getField(5));
        tran.db.draft_capture = getNullSafeInteger(bitMap.getField(6));
        tran.db.stand_in = getNullSafeInteger(bitMap.getField(7));
        tran.db.source_node_sys_trace = getNullSafeString(bitMap.getField(10));
        tran.db.source_node_settlement_entity = getNullSafeInteger(bitMap.getField(11));
        tran.db.source_node_date_settlement = getNullSafeString(bitMap.getField(14));
        // Amounts are rebuilt from their bit patterns. For example, 1.0 arrives as hex
        // 3ff0000000000000 and becomes 1.0 again through Double.longBitsToDouble.
        tran.db.source_node_amount_requested = getNullSafeDouble(bitMap.getField(15));
        tran.db.source_node_amount_approved = getNullSafeDouble(bitMap.getField(16));
        tran.db.source_node_amount_final = getNullSafeDouble(bitMap.getField(17));
        tran.db.source_node_cash_requested = getNullSafeDouble(bitMap.getField(18));
        tran.db.source_node_cash_approved = getNullSafeDouble(bitMap.getField(19));
        tran.db.source_node_cash_final = getNullSafeDouble(bitMap.getField(20));
        tran.db.source_node_fee_net = getNullSafeDouble(bitMap.getField(21));
        tran.db.source_node_fee_proc = getNullSafeDouble(bitMap.getField(22));
        tran.db.source_node_currency_code = getNullSafeString(bitMap.getField(23));
        tran.db.source_node_conversion_rate = getNullSafeString(bitMap.getField(24));
        tran.db.source_node_date_conversion = getNullSafeString(bitMap.getField(25));
        tran.db.source_node_original_data = getNullSafeString(bitMap.getField(26));
        tran.db.source_node_echo_data = getNullSafeString(bitMap.getField(27));
        tran.db.source_node_additional_data = getNullSafeString(bitMap.getField(28));
        // sink_node from field 29 is assigned directly, unlike source_node, which reached the
        // record only through createNewTran.
        tran.db.sink_node = getNullSafeString(bitMap.getField(29));
        tran.db.sink_node_req_sys_trace = getNullSafeString(bitMap.getField(30));
        tran.db.sink_node_rev_sys_trace = getNullSafeString(bitMap.getField(31));
        tran.db.sink_node_adv_sys_trace = getNullSafeString(bitMap.getField(32));
        tran.db.sink_node_settlement_entity = getNullSafeInteger(bitMap.getField(33));
        tran.db.sink_node_date_settlement = getNullSafeString(bitMap.getField(36));
        tran.db.sink_node_amount_requested = getNullSafeDouble(bitMap.getField(37));
        tran.db.sink_node_amount_approved = getNullSafeDouble(bitMap.getField(38));
        tran.db.sink_node_amount_final = getNullSafeDouble(bitMap.getField(39));
        tran.db.sink_node_cash_requested = getNullSafeDouble(bitMap.getField(40));
        tran.db.sink_node_cash_approved = getNullSafeDouble(bitMap.getField(41));
        tran.db.sink_node_cash_final = getNullSafeDouble(bitMap.getField(42));
        tran.db.sink_node_fee_net = getNullSafeDouble(bitMap.getField(43));
        tran.db.sink_node_fee_proc = getNullSafeDouble(bitMap.getField(44));
        tran.db.sink_node_currency_code = getNullSafeString(bitMap.getField(45));
        tran.db.sink_node_conversion_rate = getNullSafeString(bitMap.getField(46));
        tran.db.sink_node_date_conversion = getNullSafeString(bitMap.getField(47));
        tran.db.sink_node_original_data = getNullSafeString(bitMap.getField(48));
        tran.db.sink_node_echo_data = getNullSafeString(bitMap.getField(49));
        tran.db.control_node = getNullSafeString(bitMap.getField(50));
        tran.db.totals_group = getNullSafeString(bitMap.getField(51));
        tran.db.pan = getNullSafeString(bitMap.getField(52));
        tran.db.tran_type = getNullSafeString(bitMap.getField(53));
        tran.db.from_account = getNullSafeString(bitMap.getField(54));
        tran.db.to_account = getNullSafeString(bitMap.getField(55));
        tran.db.amount_tran_requested = getNullSafeDouble(bitMap.getField(56));
        tran.db.amount_tran_approved = getNullSafeDouble(bitMap.getField(57));
        tran.db.amount_tran_final = getNullSafeDouble(bitMap.getField(58));
        tran.db.amount_cash_requested = getNullSafeDouble(bitMap.getField(59));
        tran.db.amount_cash_approved = getNullSafeDouble(bitMap.getField(60));
        tran.db.amount_cash_final = getNullSafeDouble(bitMap.getField(61));
        tran.db.gmt_date_time = getNullSafeString(bitMap.getField(62));
        tran.db.time_local = getNullSafeString(bitMap.getField(63));
        tran.db.date_local = getNullSafeString(bitMap.getField(64));
        tran.db.expiry_date = getNullSafeString(bitMap.getField(65));
        tran.db.merchant_type = getNullSafeString(bitMap.getField(66));
        tran.db.pos_entry_mode = getNullSafeString(bitMap.getField(67));
        tran.db.pos_condition_code = getNullSafeString(bitMap.getField(68));
        tran.db.pos_pin_capture_code = getNullSafeString(bitMap.getField(69));
        // Field 70 is kept as text, so auth_id_rsp_length holds a string in the record.
        tran.db.auth_id_rsp_length = getNullSafeString(bitMap.getField(70));
        tran.db.fee_tran_net = getNullSafeDouble(bitMap.getField(71));
        tran.db.fee_tran_proc = getNullSafeDouble(bitMap.getField(72));
        tran.db.acquiring_inst = getNullSafeString(bitMap.getField(73));
        tran.db.forwarding_inst = getNullSafeString(bitMap.getField(74));
        tran.db.track2 = getNullSafeString(bitMap.getField(75));
        tran.db.ret_ref_no = getNullSafeString(bitMap.getField(76));
        tran.db.auth_id_rsp = getNullSafeString(bitMap.getField(77));
        tran.db.rsp_code_req_rsp = getNullSafeString(bitMap.getField(78));
        tran.db.rsp_code_cmp = getNullSafeString(bitMap.getField(79));
        tran.db.rsp_code_rev = getNullSafeString(bitMap.getField(80));
        tran.db.service_restriction_code = getNullSafeString(bitMap.getField(81));
        tran.db.card_acceptor_term_id = getNullSafeString(bitMap.getField(82));
        tran.db.card_acceptor_id_code = getNullSafeString(bitMap.getField(83));
        tran.db.card_acceptor_name_loc = getNullSafeString(bitMap.getField(84));
        tran.db.additional_rsp_data = getNullSafeString(bitMap.getField(85));
        tran.db.currency_code_tran = getNullSafeString(bitMap.getField(86));
        tran.db.amount_available = getNullSafeDouble(bitMap.getField(87));
        tran.db.ledger_balance = getNullSafeDouble(bitMap.getField(88));
        tran.db.auth_life_cycle = getNullSafeString(bitMap.getField(89));
        tran.db.authorizing_inst = getNullSafeString(bitMap.getField(90));
        tran.db.extended_payment_code = getNullSafeString(bitMap.getField(91));
        tran.db.payee = getNullSafeString(bitMap.getField(92));
        tran.db.receiving_inst = getNullSafeString(bitMap.getField(93));
        tran.db.account_id_1 = getNullSafeString(bitMap.getField(94));
        tran.db.account_id_2 = getNullSafeString(bitMap.getField(95));
        tran.db.pos_data_code = getNullSafeString(bitMap.getField(96));
        tran.db.pos_data = getNullSafeString(bitMap.getField(97));
        tran.db.service_station_data = getNullSafeString(bitMap.getField(98));
        tran.db.auth_reason = getNullSafeString(bitMap.getField(99));
        tran.db.auth_type = getNullSafeString(bitMap.getField(100));
        tran.db.check_data = getNullSafeString(bitMap.getField(101));
        tran.db.msg_reason_code_req_in = getNullSafeString(bitMap.getField(102));
        tran.db.msg_reason_code_req_out = getNullSafeString(bitMap.getField(103));
        tran.db.msg_reason_code_rev = getNullSafeString(bitMap.getField(104));
        tran.db.msg_reason_code_adv = getNullSafeString(bitMap.getField(105));
        tran.db.terminal_owner = getNullSafeString(bitMap.getField(106));
        tran.db.pos_geographic_data = getNullSafeString(bitMap.getField(107));
        tran.db.sponsor_bank = getNullSafeString(bitMap.getField(108));
        tran.db.address_verification_data = getNullSafeString(bitMap.getField(109));
        tran.db.address_verification_result = getNullSafeString(bitMap.getField(110));
        // Timestamps are rebuilt from their millisecond counts. An absent abort_time stays null
        // rather than taking a default.
        tran.db.abort_time = getNullSafeTimestamp(bitMap.getField(111));
        tran.db.abort_reason = getNullSafeInteger(bitMap.getField(112));
        tran.db.abort_state = getNullSafeInteger(bitMap.getField(113));
        tran.db.abort_rsp_code = getNullSafeString(bitMap.getField(114));
        // Fields 115 to 140 fill the twenty-six in_ and out_ timestamps in order, each null when
        // absent.
        tran.db.in_req = getNullSafeTimestamp(bitMap.getField(115));
        tran.db.in_req_rsp = getNullSafeTimestamp(bitMap.getField(116));
        tran.db.in_cmp = getNullSafeTimestamp(bitMap.getField(117));
        tran.db.in_cmp_rsp = getNullSafeTimestamp(bitMap.getField(118));
        tran.db.in_adv = getNullSafeTimestamp(bitMap.getField(119));
        tran.db.in_adv_rsp = getNullSafeTimestamp(bitMap.getField(120));
        tran.db.in_rev = getNullSafeTimestamp(bitMap.getField(121));
        tran.db.in_rev_rsp = getNullSafeTimestamp(bitMap.getField(122));
        tran.db.in_recon_adv = getNullSafeTimestamp(bitMap.getField(123));
        tran.db.in_recon_adv_rsp = getNullSafeTimestamp(bitMap.getField(124));
        tran.db.in_activ_adv = getNullSafeTimestamp(bitMap.getField(125));
        tran.db.in_activ_adv_rsp = getNullSafeTimestamp(bitMap.getField(126));
        tran.db.in_notify_adv_rsp = getNullSafeTimestamp(bitMap.getField(127));
        tran.db.out_req = getNullSafeTimestamp(bitMap.getField(128));
        tran.db.out_req_rsp = getNullSafeTimestamp(bitMap.getField(129));
        tran.db.out_cmp = getNullSafeTimestamp(bitMap.getField(130));
        tran.db.out_cmp_rsp = getNullSafeTimestamp(bitMap.getField(131));
        tran.db.out_adv = getNullSafeTimestamp(bitMap.getField(132));
        tran.db.out_adv_rsp = getNullSafeTimestamp(bitMap.getField(133));
        tran.db.out_rev = getNullSafeTimestamp(bitMap.getField(134));
        tran.db.out_rev_rsp = getNullSafeTimestamp(bitMap.getField(135));
        tran.db.out_recon_adv = getNullSafeTimestamp(bitMap.getField(136));
        tran.db.out_recon_adv_rsp = getNullSafeTimestamp(bitMap.getField(137));
        tran.db.out_activ_adv = getNullSafeTimestamp(bitMap.getField(138));
        tran.db.out_activ_adv_rsp = getNullSafeTimestamp(bitMap.getField(139));
        tran.db.out_notify_adv = getNullSafeTimestamp(bitMap.getField(140));
        tran.db.user_reserved_1 = getNullSafeString(bitMap.getField(141));
        tran.db.card_seq_nr = getNullSafeString(bitMap.getField(142));
        // Field 143 is not assigned to tran.db.tran_nr_prev. Its value waits in the local
        // tran_nr_prev until the linking fields are set at the end.
        tran.db.sink_node_acquiring_inst = getNullSafeString(bitMap.getField(144));
        tran.db.sink_node_forwarding_inst = getNullSafeString(bitMap.getField(145));
        tran.db.fee_tran_original = getNullSafeDouble(bitMap.getField(146));
        tran.db.source_node_fee_original = getNullSafeDouble(bitMap.getField(147));
        tran.db.sink_node_fee_original = getNullSafeDouble(bitMap.getField(148));
        tran.db.file_update_code = getNullSafeString(bitMap.getField(151));
        tran.db.file_update_name = getNullSafeString(bitMap.getField(152));
        tran.db.record_id = getNullSafeString(bitMap.getField(153));
        tran.db.bank_details = getNullSafeString(bitMap.getField(154));
        tran.db.payee_name_and_address = getNullSafeString(bitMap.getField(155));
        tran.db.payer_account = getNullSafeString(bitMap.getField(156));
        // The request ICC data is kept as the raw string from field 157, with no decoding.
        tran.db.icc_data_req = getNullSafeString(bitMap.getField(157));
        // Field 158 goes through setResponseIccData, mirroring getResponseIccDataString on the
        // writer side. It receives null when the field is absent.
        tran.setResponseIccData(getNullSafeString(bitMap.getField(158)));
        tran.db.structured_data_req = getNullSafeString(bitMap.getField(159));
        tran.db.structured_data_rsp = getNullSafeString(bitMap.getField(160));
        tran.db.card_product = getNullSafeString(bitMap.getField(161));
        tran.db.source_node_original_node = getNullSafeString(bitMap.getField(162));
        tran.db.source_node_original_key = getNullSafeString(bitMap.getField(163));
        tran.db.card_verification_result = getNullSafeString(bitMap.getField(164));
        tran.db.secure_3d_result = getNullSafeString(bitMap.getField(165));
        tran.db.track1 = getNullSafeString(bitMap.getField(166));
        tran.db.source_node_amount_impact = getNullSafeDouble(bitMap.getField(167));
        tran.db.sink_node_amount_impact = getNullSafeDouble(bitMap.getField(168));
        tran.db.amount_tran_impact = getNullSafeDouble(bitMap.getField(169));
        tran.db.orig_auth_date_settle_req = getNullSafeString(bitMap.getField(170));
        tran.db.orig_auth_date_settle_rsp = getNullSafeString(bitMap.getField(171));
        tran.db.issuer_network_id = getNullSafeString(bitMap.getField(172));
        tran.db.ucaf_data_req = getNullSafeString(bitMap.getField(173));
        tran.db.extended_tran_type = getNullSafeString(bitMap.getField(174));
        tran.db.from_account_type_qualifier = getNullSafeString(bitMap.getField(175));
        tran.db.to_account_type_qualifier = getNullSafeString(bitMap.getField(176));
        tran.db.acquirer_network_id = getNullSafeString(bitMap.getField(177));
        tran.db.sink_node_card_acceptor_id = getNullSafeString(bitMap.getField(178));
        tran.db.customer_id = getNullSafeString(bitMap.getField(183));
        // Extended data is handed to TranDb.processExtendedDataAfterRetrieval together with the
        // transaction, or with null when field 184 is absent. It runs after customer_id is set and
        // before the pre-auth amounts are.
        TranDb.processExtendedDataAfterRetrieval(tran, getNullSafeString(bitMap.getField(184)));
        tran.db.amount_tran_pre_auth = getNullSafeDouble(bitMap.getField(185));
        tran.db.sink_node_amount_tran_pre_auth = getNullSafeDouble(bitMap.getField(186));
        tran.db.fee_tran_pre_auth = getNullSafeDouble(bitMap.getField(187));
        tran.db.sink_node_fee_tran_pre_auth = getNullSafeDouble(bitMap.getField(188));
        tran.db.network_id_actual = getNullSafeString(bitMap.getField(189));
        tran.db.network_program_id_actual = getNullSafeString(bitMap.getField(190));
        tran.db.network_fee_actual = getNullSafeDouble(bitMap.getField(191));
        // A missing field 192 decodes to -1, shortValue keeps it as -1, and that is what
        // constantForPersistedValue receives. shortValue also wraps larger numbers: 65535 becomes
        // -1 and 32768 becomes -32768.
        tran.db.credit_debit_conversion = EConversionType.constantForPersistedValue(getNullSafeInteger(bitMap.getField(192)).shortValue());
        tran.db.sink_node_card_acceptor_term_id = getNullSafeString(bitMap.getField(193));
        tran.db.extended_card_acceptor_term_id = getNullSafeString(bitMap.getField(194));
        tran.db.extended_card_acceptor_id = getNullSafeString(bitMap.getField(195));
        // Only the text "1" yields true. "0", any other text and an absent field all give false.
        tran.db.suspended = getNullSafeBoolean(bitMap.getField(196));
        // customer_tran_nr and external_tran_nr_next come back as -1 rather than null when absent.
        tran.db.customer_tran_nr = getNullSafeLong(bitMap.getField(197));
        tran.db.external_tran_nr_next = getNullSafeLong(bitMap.getField(198));
        tran.db.card_acceptor_phone_nr = getNullSafeString(bitMap.getField(199));
        tran.db.dcc_status_code = getNullSafeString(bitMap.getField(200));
        tran.db.extended_auth_id_rsp = getNullSafeString(bitMap.getField(201));
        tran.db.sink_node_recon_id = getNullSafeString(bitMap.getField(202));
        // Fields 203, 204 and 206 decode to -1 when absent, matching the sentinel the int writer
        // skips.
        tran.db.sink_node_additional_totals_category_id = getNullSafeInteger(bitMap.getField(203));
        tran.db.cancellation_state = getNullSafeInteger(bitMap.getField(204));
        tran.db.correlation_id = getNullSafeString(bitMap.getField(205));
        tran.db.completion_state = getNullSafeInteger(bitMap.getField(206));
        tran.db.original_secure_3d_result = getNullSafeString(bitMap.getField(207));
        tran.db.secure_3d_data = getNullSafeString(bitMap.getField(208));
        // Field 210 follows the same rule as field 196: true only for "1".
        tran.db.extended_retention_flag = getNullSafeBoolean(bitMap.getField(210));
        tran.db.card_acceptor_retailer_phone_nr = getNullSafeString(bitMap.getField(211));
        tran.db.card_acceptor_street_address= getNullSafeString(bitMap.getField(212));
        // linking_server_id receives the sending server's ID from field 213, not the local
        // server's own ID.
        tran.db.linking_server_id  = getNullSafeString(bitMap.getField(213));
        tran.db.trace_id  = getNullSafeString(bitMap.getField(216));
        // feature_flags decodes to -1 when field 217 is absent.
        tran.db.feature_flags  = getNullSafeInteger(bitMap.getField(217));
        // Field 218 goes last through processCardAcceptorAdditionalDataFieldsAfterRetrieval, after
        // every other field and before the linking numbers. It receives null when the field is
        // absent.
        TranDb.processCardAcceptorAdditionalDataFieldsAfterRetrieval(tran, getNullSafeString(bitMap.getField(218)));

        // keep the transaction numbers from the message as the link
        tran.db.linking_tran_nr = tran_nr;
        // Both link numbers are -1 rather than null when the sender left out field 1 or field 143,
        // since getNullSafeLong never returns null.
        tran.db.linking_tran_nr_prev = tran_nr_prev;
        
        // The returned transaction carries the sender's numbers only in the linking fields, not in
        // tran.db.tran_nr or tran.db.tran_nr_prev.
        return tran;

    }

    /**
     * sets a field on a BitmapMessage, only when the specified value is valid 
     */
    public static void setNotNullBitmapField(int field, long value, BitmapMessage bitmap, int size) throws XBelvidor
    {
        // Provides a check on longs before formatting them
        
        // the size parameter is not used
        if (value != -1) 
        {
            // the value is written as 16 zero-padded hex digits, packed to binary
            bitmap.putField(field, Transform.fromHexToBin(Pack.resize(Long.toHexString(value), 16, '0', false)));
        }
    }

    /**
     * sets a field on a BitmapMessage, only when the specified value is valid 
     */
    public static void setNotNullBitmapField(int field, int value, BitmapMessage bitmap, int size) throws XBelvidor
    {
        // Provides a check on ints before formatting them
        
        // the size parameter is not used
        if (value != -1)
        {
            // Example: 10 gives hex "a", padded with zeros to eight digits, and -2 gives
            // "fffffffe", which is already eight digits. getNullSafeInteger reads both back
            // through Integer.parseUnsignedInt, the second as -2 again.
            bitmap.putField(field, Transform.fromHexToBin(Pack.resize(Integer.toHexString(value), 8, '0', false)));
        }
    }
    
    /**
     * The primitive double overload has no sentinel check, so every value is written, including
     * 0.0 and -1.0. Of the two double overloads, only the boxed Double one can leave a field out.
     */
    public static void setNotNullBitmapField(int field, double value, BitmapMessage bitmap, int size) throws XBelvidor
    {
        // the raw bits of the double are written as 16 zero-padded hex digits, packed to binary
        long valueAsLong = Double.doubleToRawLongBits(value);
        // Negative doubles set the top bit; for example, -1.0 gives bff0000000000000, so the
        // reader must parse these sixteen digits as unsigned. Raw bits also keep the sign of -0.0
        // and NaN payloads.
        bitmap.putField(field, Transform.fromHexToBin(Pack.resize(Long.toHexString(valueAsLong), 16, '0', false)));
    }

    /**
     * A Double argument lands here rather than on the Object overload because its parameter type
     * matches exactly. Null is the only way this overload omits a field.
     */
    public static void setNotNullBitmapField(int field, Double value, BitmapMessage bitmap, int size) throws XBelvidor
    {
        if (null == value)
        {
            return;
        }
        // the raw bits of the double are written as 16 zero-padded hex digits, packed to binary
        long valueAsLong = Double.doubleToRawLongBits(value.doubleValue());
        bitmap.putField(field, Transform.fromHexToBin(Pack.resize(Long.toHexString(valueAsLong), 16, '0', false)));
    }

    /**
     * Text is put as given. The size argument is ignored here, as it is in the other overloads.
     */
    public static void setNotNullBitmapField(int field, String value, BitmapMessage bitmap, int size) throws XBelvidor
    {
        // Null means the column is unset, so the field stays absent and the reader's
        // getNullSafeString returns null. An empty string, by contrast, is put.
        if (null == value) 
        {
            return;
        }
        // the value is neither padded nor trimmed here

        bitmap.putField(field, value);
    }
                          
    /**
     * A boolean has no unset state, so the field is always written. false goes out as "0" and
     * reads back as false, just as an absent field does.
     */
    public static void setNotNullBitmapField(int field, boolean value, BitmapMessage bitmap, int size) throws XBelvidor
    {
        String stringValue = "0";
        if (value)
        {
            stringValue = "1";
        }
        bitmap.putField(field, stringValue);
    }

    /**
     * A null Timestamp leaves the field out; otherwise getTime supplies milliseconds since the
     * epoch. Dates before 1970 give negative counts, which still round-trip because the reader
     * parses unsigned.
     */
    public static void setNotNullBitmapField(int field, Timestamp value, BitmapMessage bitmap, int size) throws XBelvidor
    {
        if (null == value)
        {
            return;
        }
        // the time in milliseconds is written as 16 zero-padded hex digits, packed to binary
        bitmap.putField(field, Transform.fromHexToBin(Pack.resize(Long.toHexString(value.getTime()), 16, '0', false)));
    }

    /**
     * This is the fallback for any type without a closer overload, including boxed Long, Integer
     * and Boolean. String.valueOf writes decimal digits or "true"/"false", not the hex that the
     * typed overloads produce. Such a column therefore reads back differently from a primitive
     * one.
     */
    public static void setNotNullBitmapField(int field, Object value, BitmapMessage bitmap, int size) throws XBelvidor
    {
        if (null== value) 
        {
            return;
        }
        // For an enum or other object, the text is whatever its toString returns.
        bitmap.putField(field, String.valueOf(value));
    }
    
    /**
     * Absence gives -1L, never null, so callers compare with -1 rather than testing for null.
     */
    protected static Long getNullSafeLong(String value)
    {
        if (value != null)
        {
            // parseUnsignedLong takes up to sixteen hex digits and accepts ones with the top bit
            // set, such as fffffffffffffffe, which it returns as -2. Long.parseLong would throw
            // NumberFormatException on that input.
            return Long.parseUnsignedLong(Transform.fromBinToHex(value), 16);
        }
        else
        {
            return -1L;
        }
    }

    /**
     * Absence gives -1, matching the value the int writer skips.
     */
    protected static Integer getNullSafeInteger(String value)
    {
        if (value != null)
        {
            // parseUnsignedInt takes up to eight hex digits. ffffffff comes back as -1, the same
            // value as an absent field.
            return Integer.parseUnsignedInt(Transform.fromBinToHex(value), 16);
        }
        else
        {
            return -1;
        }
    }

    /**
     * Unlike the long and int readers, absence gives null, matching the boxed Double writer's null
     * check.
     */
    protected static Double getNullSafeDouble(String value)
    {
        if (value != null)
        {
            // Unsigned parsing is needed because any negative double has its top bit set; for
            // example, -2.5 arrives as c004000000000000.
            long valueAsLong = Long.parseUnsignedLong(Transform.fromBinToHex(value), 16);

            // longBitsToDouble is the inverse of the writer's doubleToRawLongBits, so the same 64
            // bits come back.
            return Double.longBitsToDouble(valueAsLong);
        }
        else
        {
            return null;
        }
    }

    /**
     * No null test is needed: "1".equals(null) is false, so an absent field reads as false, the
     * same as "0".
     */
    protected static Boolean getNullSafeBoolean(String value)
    {
        if ("1".equals(value)) 
        {
            return Boolean.valueOf(true);
        }
        else
        {
            return Boolean.valueOf(false);
        }
    }

    /**
     * Absence gives null. A present value is a millisecond count in sixteen hex digits, parsed
     * unsigned so that negative counts before 1970 come back intact.
     */
    protected static Timestamp getNullSafeTimestamp(String value)
    {
        if (value != null)
        {
            return new Timestamp(Long.parseUnsignedLong(Transform.fromBinToHex(value), 16));
        }
        else
        {
            return null;
        }
    }

    /**
     * Both branches return the argument as given, so null stays null and present text is not
     * trimmed or decoded. This gives text fields the same call shape as the typed helpers.
     */
    protected static String getNullSafeString(String value)
    {
        if (value != null)
        {
            return value;
        }
        else
        {
            return null;
        }
    }
}
