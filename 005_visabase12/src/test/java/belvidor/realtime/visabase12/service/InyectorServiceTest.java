/*
 * Drives InyectorService end to end against a loopback responder. Each test writes a small
 * workbook into a temporary directory, starts a one-connection server thread and calls
 * executeInyector with the file path, host, port and a timeout option. The server thread reads
 * each request framed by a 2-byte unsigned length and parses it as an Iso8583Base1Novo message. It
 * raises the message type by 0x10, sets field 39 to 00 and writes the message back in the same
 * framing. The tests then check how many replies came back and what they carry, for plain rows, a
 * row whose stan cell holds a /randomNumeric call, and a row with a blank cell.
 */
package belvidor.realtime.visabase12.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.visabase12.Iso8583Base1Novo;

class InyectorServiceTest {

    /**
     * The first sheet row tags each column's kind: column 0 is the row label, then seven field
     * columns and twelve header columns. TYPES, NAMES and every data row built in workbook hold 20
     * entries, and they must stay aligned column by column.
     */
    static final String[] TYPES = { "type", "field", "field", "field", "field", "field", "field", "field",
            "header", "header", "header", "header", "header", "header", "header", "header", "header", "header", "header", "header" };
    /**
     * For field columns this is the field number, with 0 holding the message type 0100 of each
     * data row. For header columns it is the header element's name.
     */
    static final String[] NAMES = { "name", "0", "2", "3", "4", "7", "11", "41",
            "Header Length", "Header Format", "Text Format", "Total Message Length", "Destination Station Id", "Source Station Id",
            "Round Trip Control Info", "Base1 Flags", "Message Status Flags", "Batch Number", "Visa Internal", "User Info" };

    /**
     * JUnit gives each test a fresh directory, so every test's rows.xlsx starts new.
     */
    @TempDir
    Path dir;

    /** Rows of the workbook: label, message type, fields, then the header in hex; a null stan leaves its cell out. */
    File workbook(String... stans) throws Exception {
        File file = dir.resolve("rows.xlsx").toFile();
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet("0100");
            // Two leading rows (TYPES, NAMES) plus one row per stan, so two stans give four sheet
            // rows.
            String[][] rows = new String[stans.length + 2][];
            rows[0] = TYPES;
            rows[1] = NAMES;
            for (int i = 0; i < stans.length; i++) {
                // The stan goes to column 6, under field 11. A null stan stays a null entry here
                // and is dropped when the cells are written.
                rows[i + 2] = new String[] { "row" + i, "0100", "4761739001010010", "000000", "000000001000", "1212101010", stans[i], "TERM0001",
                        "16", "01", "02", "0000", "000000", "000000", "00", "0000", "000000", "00", "000000", "00" };
            }
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // A null value creates no cell at all, so the POI row has a gap at that column
                    // rather than an empty string. aBlankCellLeavesTheLaterValuesOnTheirFields
                    // relies on this.
                    if (rows[r][c] != null) {
                        row.createCell(c).setCellValue(rows[r][c]);
                    }
                }
            }
            workbook.write(out);
        }
        return file;
    }

    /** Answers each framed request on one connection with its response type and code 00. */
    static void answer(Socket socket) throws Exception {
        // Closes the socket however the loop ends. Only EOFException is swallowed; any other
        // failure propagates to the host thread.
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            // The loop never ends on its own: it stops when readUnsignedShort or readFully hits
            // end of stream after the injector closes its side.
            while (true) {
                // The 2-byte big-endian prefix gives the request length, 0 to 65535 bytes.
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                Iso8583Base1Novo msg = new Iso8583Base1Novo();
                msg.fromMsg(data, 0);
                // Turns a request type into its response type, for example 0x100 (0100) into 0x110
                // (0110), which the first test asserts.
                msg.putMsgType(msg.getMsgType() + 0x10);
                msg.putField(39, "00");
                byte[] rsp = msg.toMsg();
                out.writeShort(rsp.length);
                out.write(rsp);
                // The output is buffered, so each reply must be flushed or the injector would wait
                // for it.
                out.flush();
            }
        } catch (java.io.EOFException e) {
            // the injector closed the connection
        }
    }

    /** Sends the workbook to a local socket; returns the replies. */
    List<Iso8583Base1Novo> inject(File file) throws Exception {
        // Port 0 lets the system pick a free port, and the backlog of 1 and loopback binding fit
        // the single connection the responder accepts.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The thread accepts exactly one connection. A failure is rethrown unchecked on this
            // thread only, so the test sees it only as missing replies.
            Thread host = new Thread(() -> {
                try {
                    answer(server.accept());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            host.start();
            // Arguments in order: workbook path, host, port as text, and a timeout option.
            List<Iso8583Base1Novo> replies = new InyectorService().executeInyector(new String[] {
                    file.getPath(), "127.0.0.1", Integer.toString(server.getLocalPort()), "timeout=5" });
            // Waits at most 5 seconds for the responder to finish after the injector closes. The
            // replies are returned whether or not it has.
            host.join(5000);
            return replies;
        }
    }

    @Test
    void bothRowsAreSentAndTheirRepliesCounted() throws Exception {
        // Two stans give two data rows, so two requests.
        List<Iso8583Base1Novo> replies = inject(workbook("000001", "000002"));

        assertEquals(2, replies.size());
        // The reply to a 0100 request comes back as 0110.
        assertEquals(0x110, replies.get(0).getMsgType());
        // The second reply carries the second row's stan, so the replies keep the order of the
        // rows.
        assertEquals("000002", replies.get(1).getField(11));
        assertEquals("00", replies.get(1).getField(39));
    }

    @Test
    void aRowWithABadGeneratorIsSkipped() throws Exception {
        // The first generator's argument is not a number, and that row must yield no reply. The
        // second must still be sent with a generated 6-character stan.
        List<Iso8583Base1Novo> replies = inject(workbook("/randomNumeric(x)", "/randomNumeric(6)"));

        assertEquals(1, replies.size());
        assertEquals(6, replies.get(0).getField(11).length());
    }

    @Test
    void aBlankCellLeavesTheLaterValuesOnTheirFields() throws Exception {
        // The cast makes the varargs array hold one null element instead of being a null array, so
        // one row is written with its stan cell missing.
        List<Iso8583Base1Novo> replies = inject(workbook((String) null));

        assertEquals(1, replies.size());
        // Field 41 sits two columns after the missing stan cell; it must still read TERM0001 and
        // not shift into field 11.
        assertEquals("TERM0001", replies.get(0).getField(41));
    }
}
