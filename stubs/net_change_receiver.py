#!/usr/bin/env python3
"""Stand-in for the network-change upload server, which can't be had here.

Listens on loopback at the port of the app's com.syraria.NET_CHANGE_URL setting (8765 unless
given), prints each payload it receives and answers 200.  Start it by hand:
    python3 stubs/net_change_receiver.py [port]
"""
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Receiver(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        print(self.path, body.decode("utf-8", "replace"), flush=True)
        self.send_response(200)
        self.end_headers()


HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Receiver).serve_forever()
