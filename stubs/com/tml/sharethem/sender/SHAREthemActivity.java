/*
 * Stand-in for the SHAREthem library's sender screen, which is not served. The real library also
 * makes a Wi-Fi hotspot: that is the device's part and is not rebuilt. The transfer is real: the
 * first of the file_paths is served over plain HTTP on server_port, and the screen finishes with
 * RESULT_OK once a receiver has fetched it, or with RESULT_CANCELED when it can't serve.
 */
package com.tml.sharethem.sender;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class SHAREthemActivity extends Activity {

    private volatile ServerSocket serverSocket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getIntent().getStringArrayExtra("file_paths")[0]);
        int port = getIntent().getIntExtra("server_port", 0);
        TextView status = new TextView(this);
        status.setText(getIntent().getStringExtra("sender_name") + ": sharing " + file.getName() + " on port " + port);
        setContentView(status);
        new Thread(() -> {
            int resultCode = serve(file, port);
            runOnUiThread(() -> {
                setResult(resultCode);
                finish();
            });
        }).start();
    }

    private int serve(File file, int port) {
        if (!file.isFile()) {
            return RESULT_CANCELED;
        }
        try (ServerSocket server = new ServerSocket()) {
            serverSocket = server;
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(port));
            try (Socket socket = server.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), "US-ASCII"));
                String line;
                while ((line = request.readLine()) != null && !line.isEmpty()) {
                    // The request head is read and ignored: there is one file to serve.
                }
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.0 200 OK\r\nContent-Type: application/zip\r\nContent-Length: " + file.length()
                        + "\r\nContent-Disposition: attachment; filename=\"" + file.getName() + "\"\r\n\r\n").getBytes("US-ASCII"));
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                out.flush();
            }
            return RESULT_OK;
        } catch (IOException e) {
            return RESULT_CANCELED;
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving before a receiver came stops the server, and the waiting thread with it.
        ServerSocket server = serverSocket;
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
        }
        super.onDestroy();
    }
}
