/*
 * Shows a window reporting the injection of a file to a host and port and then the replies. The
 * static fields must be set before the constructor runs, since its first line of text and the
 * injection both read them. The constructor builds the text area and starts a separate thread
 * running inject. That thread calls InyectorService.executeInyector and passes the reply count and
 * each reply, or the error, back to the window through the event thread.
 */
package belvidor.realtime.visabase12;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import belvidor.realtime.visabase12.service.InyectorService;

/**
 * Runs the injection with the values JframeVisaInjectorConfig left in the static fields and
 * shows the replies.
 */
public class JframeVisaInjector extends JFrame {

    private static final long serialVersionUID = 1L;

    public static final Logger log = LogManager.getLogger(JframeVisaInjector.class);

    /** Milliseconds, as typed in the configuration window. */
    public static String timeout;
    /**
     * Host, port and file path are passed to InyectorService as its first three arguments.
     */
    public static String host;
    public static String port;
    public static String file;

    private JTextArea textAreaResult;

    public JframeVisaInjector() {
        setTitle("Visa Injector");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setBounds(100, 100, 700, 500);
        JPanel contentPane = new JPanel(new BorderLayout());
        contentPane.setBackground(new Color(255, 255, 255));
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);

        textAreaResult = new JTextArea("Enviando " + file + " a " + host + ":" + port + "\n");
        textAreaResult.setEditable(false);
        contentPane.add(new JScrollPane(textAreaResult), BorderLayout.CENTER);

        // The sockets block, so the injection runs outside the event thread.
        new Thread(this::inject, "visa-injector").start();
    }

    /**
     * InyectorService takes the timeout in seconds, the window in milliseconds.
     */
    private void inject() {
        String result;
        try {
            // Integer division turns milliseconds into whole seconds: "5000" gives timeout=5 and
            // "999" gives 0; a null or non-numeric timeout throws and ends up in the error text.
            String[] arguments = { file, host, port, "timeout=" + Integer.parseInt(timeout) / 1000 };
            List<Iso8583Base1Novo> replies = new InyectorService().executeInyector(arguments);
            StringBuilder text = new StringBuilder();
            // A null reply list is shown as a count of 0 with no reply lines.
            text.append("Respuestas: ").append(replies == null ? 0 : replies.size()).append('\n');
            if (replies != null) {
                for (Iso8583Base1Novo reply : replies) {
                    text.append(reply).append('\n');
                }
            }
            result = text.toString();
        } catch (Exception e) {
            log.error("Error", e);
            result = "Error: " + e;
        }
        // A final copy of result, because the lambda cannot capture a variable assigned on two
        // paths.
        String shown = result;
        // Swing components are only touched on the event thread, so the append is queued there.
        SwingUtilities.invokeLater(() -> textAreaResult.append(shown));
    }
}
