/*
 * Exposes the reconnecting factory under the ConnectionFactory interface by returning it
 * unchanged.
 */
package sdk.session.transport;

import app.session3.ConnectionFactory;

public class TransportModule {
  ConnectionFactory asTransportFactory(ReconnectingTransportFactory factory) {
    return factory;
  }
}
