/*
 * Builds a white window of fixed size that holds five caption labels for header and message-length
 * values. Each label sits at a pixel position set by hand, and no input fields are added next to
 * them.
 */
package belvidor.realtime.visabase12;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class JframeTransaccion extends JFrame {

    private static final long serialVersionUID = 1L;
    private JPanel contentPane;

    public JframeTransaccion() {

        // Closing this window ends the whole application, not just this frame.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setBounds(100, 100, 582, 490);
        contentPane = new JPanel();
        contentPane.setBackground(new Color(255, 255, 255));
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        // With no layout manager, each setBounds call below fixes a component's position and size,
        // and resizing the window does not move anything.
        contentPane.setLayout(null);

        JLabel lblHeaderLength = new JLabel("Header Length:");
        lblHeaderLength.setBounds(10, 10, 149, 13);
        contentPane.add(lblHeaderLength);


        JLabel lblHeaderFormat = new JLabel("Header Format:");
        lblHeaderFormat.setBounds(10, 34, 149, 13);
        contentPane.add(lblHeaderFormat);

        JLabel lblTextFormat = new JLabel("Text Format:");
        lblTextFormat.setBounds(10, 58, 149, 13);
        contentPane.add(lblTextFormat);

        JLabel lblTotalMessageLength = new JLabel("Total Message Length:");
        lblTotalMessageLength.setBounds(10, 87, 149, 13);
        contentPane.add(lblTotalMessageLength);

        JLabel lblDestinationStationId = new JLabel("Destination Station Id:");
        lblDestinationStationId.setBounds(10, 116, 149, 13);
        contentPane.add(lblDestinationStationId);

    }
}
