/*
 * Adapts Java NIO asynchronous TCP channels to the GHSocket interface, reporting most failures as
 * numeric codes written into a one-element errorCode array rather than as exceptions. An instance
 * starts with a stream channel; bind_internal binds it, and listen_internal replaces it with a
 * server channel bound to the same address, so Bind must come before Listen and Listen before any
 * accept. Asynchronous work comes in two forms: the *Async methods report through a
 * SocketAsyncEventArgs and its onCompleted, while begin/end pairs return private IAsyncResult
 * subclasses that hold the result or the failure until the end method waits on them and rethrows.
 * Buffer lists of boxed bytes are flattened into one array for a read or write and, for reads,
 * copied back afterwards.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Net.Sockets;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ArraySegment;
import com.belvovio.merger.internal.c.a.ms.System.AsyncCallback;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.ms.System.Delegate;
import com.belvovio.merger.internal.c.a.ms.System.IAsyncResult;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;
import com.belvovio.merger.internal.c.a.ms.System.Net.Dns;
import com.belvovio.merger.internal.c.a.ms.System.Net.EndPoint;
import com.belvovio.merger.internal.c.a.ms.System.Net.IPEndPoint;
import com.belvovio.merger.internal.c.a.ms.System.Net.IPHostEntry;
import com.belvovio.merger.internal.c.a.ms.System.Net.SocketAddress;
import com.belvovio.merger.internal.c.a.ms.System.Net.Sockets.Socket;
import com.belvovio.merger.internal.c.a.ms.System.Net.Sockets.SocketAsyncEventArgs;
import com.belvovio.merger.internal.c.a.ms.System.Runtime.Remoting.Messaging.AsyncResult;
import com.belvovio.merger.internal.c.a.ms.System.Threading.ManualResetEvent;
import com.belvovio.merger.internal.c.a.ms.System.Threading.WaitHandle;
import com.belvovio.merger.internal.c.a.ms.core.System.Remoting.DelegateHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Remoting.DelegatingProxy;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.AcceptPendingException;
import java.nio.channels.AlreadyBoundException;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousServerSocketChannel;
import java.nio.channels.AsynchronousSocketChannel;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.CompletionHandler;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.NotYetBoundException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.ReadPendingException;
import java.nio.channels.Selector;
import java.nio.channels.ShutdownChannelGroupException;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;
import java.nio.channels.WritePendingException;

/**
 * Each instance wraps one NIO channel at a time; accepted connections become new instances or are
 * swapped into an instance the caller prepared beforehand.
 */
public class GHStreamSocket7 implements GHSocket {

    /**
     * Stream channel, set by the constructors and updateChannel and cleared by close_internal and
     * listen_internal. Across this class at most one of the two channel fields is non-null at a
     * time.
     */
    private AsynchronousSocketChannel jSocketChannel;
    /**
     * Listening channel, created only by listen_internal; while it is set the stream channel is
     * null, and the accept methods require it.
     */
    private AsynchronousServerSocketChannel jServerSocketChannel;

    /**
     * Opens a fresh unbound stream channel; an IOException from opening is rethrown unchecked
     * because a constructor cannot report through an error-code array.
     */
    public GHStreamSocket7() {
        try {
            jSocketChannel = AsynchronousSocketChannel.open();
        } catch (IOException e) {
            throw new RuntimeException("Cannot open AsynchronousSocketChannel", e);
        }
    }

    /**
     * Wraps a channel handed over by an accept; no check is made on its state.
     */
    public GHStreamSocket7(AsynchronousSocketChannel socketChannel) {
        this.jSocketChannel = socketChannel;
    }

    /**
     * Used by asynchronous accepts that deliver into a caller-supplied socket: the channel that
     * socket opened in its constructor is closed first so it does not stay open beside the
     * accepted one, and any close error is dropped because the local array is never read.
     */
    private void updateChannel(AsynchronousSocketChannel socketChannel) {
        int[] errorCode = new int[1];
        close_internal(errorCode);
        this.jSocketChannel = socketChannel;
    }

    @Override
    public int available_internal(int[] errorCode) {
        return 0;
    }

    @Override
    public void blocking_internal(boolean blocking, int[] errorCode) {
    }

    /**
     * Prefers the server channel, because after listen_internal the stream channel is null. A
     * closed channel sets the code 10057 and returns null, while other I/O errors return null with
     * the code left at 0.
     */
    @Override
    public EndPoint localEndPoint_internal(int[] errorCode) {
        errorCode[0] = 0;
        InetSocketAddress inetSocketAddress = null;
        try {
            if (jServerSocketChannel != null) {
                inetSocketAddress = (InetSocketAddress) jServerSocketChannel.getLocalAddress();
            } else if (jSocketChannel != null) {
                inetSocketAddress = (InetSocketAddress) jSocketChannel.getLocalAddress();
            }
        } catch (ClosedChannelException e) {
            errorCode[0] = 10057;
        } catch (IOException e) {
            inetSocketAddress = null;
        }
        // An endpoint is built only when the address is present and the port is positive. An
        // unbound channel yields null, and port 0 is excluded. The bound address itself is used,
        // passed in its literal form.
        if (inetSocketAddress != null && inetSocketAddress.getAddress() != null && inetSocketAddress.getPort()
                > 0) {
            // The literal address string is run through Dns.resolve, and the first entry of its
            // address list becomes the endpoint address, paired with the channel's port.
            IPHostEntry entry = Dns.resolve(inetSocketAddress.getAddress().getHostAddress());
            return new IPEndPoint(entry.getAddressList()[0], inetSocketAddress.getPort());
        }
        return null;
    }

    /**
     * Only the stream channel has a peer, so a listening instance always returns null here.
     */
    @Override
    public EndPoint remoteEndPoint_internal(int[] errorCode) {
        errorCode[0] = 0;
        InetSocketAddress inetSocketAddress = null;
        if (jSocketChannel != null) {
            try {
                inetSocketAddress = (InetSocketAddress) jSocketChannel.getRemoteAddress();
            } catch (ClosedChannelException e) {
                errorCode[0] = 10057;
            } catch (IOException e) {
                inetSocketAddress = null;
            }
        }
        if (inetSocketAddress != null && inetSocketAddress.getAddress() != null && inetSocketAddress.getPort()
                > 0) {
            IPHostEntry entry = Dns.resolve(inetSocketAddress.getAddress().getHostAddress());
            return new IPEndPoint(entry.getAddressList()[0], inetSocketAddress.getPort());
        }
        // Every case that builds no endpoint, including an unconnected channel with no I/O error,
        // ends here with 10057, so a null return is always paired with a non-zero code.
        errorCode[0] = 10057;
        return null;
    }

    /**
     * Blocks the calling thread on the future from accept() until a peer connects, then wraps the
     * new channel in its own instance; the listening channel stays in place for further accepts.
     */
    @Override
    public GHSocket accept_internal(int[] errorCode) {
        errorCode[0] = 0;
        if (jServerSocketChannel == null) {
            throw new InvalidOperationException("You must call Bind and Listen before calling Accept.");
        }
        try {
            AsynchronousSocketChannel acceptedChannel = (AsynchronousSocketChannel)
                    jServerSocketChannel.accept().get();
            if (acceptedChannel == null) {
                errorCode[0] = 10035;
                return null;
            }
            return new GHStreamSocket7(acceptedChannel);
        } catch (Exception e) {
            // Exceptions thrown by accept() itself, such as an accept already pending, are mapped
            // by type; a failure delivered through the future arrives wrapped by get() and so maps
            // to the default code 10061.
            errorCode[0] = convertAcceptExceptionToErrorCode(e);
        }
        return null;
    }

    /**
     * Binds the stream channel, not a server channel; listen_internal later reads this address
     * back from the channel, so the address chosen here is the one the server listens on.
     */
    @Override
    public void bind_internal(EndPoint endpoint, int[] errorCode) {
        errorCode[0] = 0;
        // An endpoint that does not convert to IPEndPoint gives 10044 without touching the
        // channel.
        IPEndPoint ipEndPoint = Operators.as(endpoint, IPEndPoint.class);
        if (ipEndPoint == null) {
            errorCode[0] = 10044;
            return;
        }
        if (jSocketChannel == null) {
            errorCode[0] = 10022;
            return;
        }
        // The catch order matters: ClosedChannelException and UnknownHostException are IOException
        // subclasses, so they must come before the final IOException clause, which takes every
        // remaining I/O failure.
        try {
            // The address goes through its string form and InetAddress.getByName, which raises
            // UnknownHostException if that string cannot be parsed or resolved.
            jSocketChannel.bind(new java.net.InetSocketAddress(InetAddress.getByName(ipEndPoint.getAddress()
                    .toString()), ipEndPoint.getPort()));
        } catch (ConnectionPendingException e) {
            errorCode[0] = 10037;
        } catch (AlreadyBoundException e) {
            errorCode[0] = 10022;
        } catch (UnsupportedAddressTypeException e) {
            errorCode[0] = 10049;
        } catch (ClosedChannelException e) {
            errorCode[0] = 10058;
        } catch (UnknownHostException e) {
            errorCode[0] = 11001;
        } catch (IOException e) {
            errorCode[0] = 10048;
        }
    }

    /**
     * Closes only one channel: the server channel when listening, otherwise the stream channel.
     * The field is cleared even when close throws, so later calls see no channel and a second
     * close reports 0 without doing anything.
     */
    @Override
    public void close_internal(int[] errorCode) {
        errorCode[0] = 0;
        if (jServerSocketChannel != null) {
            try {
                jServerSocketChannel.close();
            } catch (IOException e) {
                errorCode[0] = 10022;
            }
            jServerSocketChannel = null;
        } else if (jSocketChannel != null) {
            try {
                jSocketChannel.close();
            } catch (IOException e) {
                errorCode[0] = 10022;
            }
            jSocketChannel = null;
        }
    }

    @Override
    public void connect_internal(EndPoint endpoint, int[] errorCode) {
    }

    @Override
    public void getSocketOption_obj_internal(int optionLevel, int optionName, Object[] optionValue, int[] errorCode) {
    }

    @Override
    public void getSocketOption_arr_internal(int optionLevel, int optionName, byte[][] optionValue, int[] errorCode) {
    }

    @Override
    public int wSAIoctl(int ioControlCode, byte[] optionInBuffer, byte[] optionOutBuffer, int[] errorCode) {
        return 0;
    }

    /**
     * Turns the bound stream channel into a listening channel with the given backlog. The order
     * matters: the local address is read first, then the stream channel is closed, which releases
     * that address, and only then is the server channel opened and bound to it. If the stream
     * channel was never bound the address is null, and AsynchronousServerSocketChannel.bind then
     * uses an automatically assigned address.
     */
    @Override
    public void listen_internal(int backlog, int[] errorCode) {
        errorCode[0] = 0;
        if (jSocketChannel == null) {
            errorCode[0] = 10022;
            return;
        }
        java.net.SocketAddress address;
        try {
            address = jSocketChannel.getLocalAddress();
        } catch (IOException e) {
            // Reading the address from an already closed channel throws, and that escapes as an
            // unchecked exception rather than an error code.
            throw new RuntimeException(e);
        }
        // Close failures are ignored and the field is cleared regardless, since the server channel
        // takes over from here.
        try {
            jSocketChannel.close();
        } catch (IOException e) {

        }
        jSocketChannel = null;
        try {
            jServerSocketChannel = AsynchronousServerSocketChannel.open();
            // If open succeeds but bind fails, the unbound server channel stays in the field, so
            // isListen reports false while the accept methods no longer throw their
            // Bind-and-Listen exception.
            jServerSocketChannel.bind(address, backlog);
        } catch (ConnectionPendingException e) {
            errorCode[0] = 10037;
        } catch (AlreadyBoundException e) {
            errorCode[0] = 10022;
        } catch (UnsupportedAddressTypeException e) {
            errorCode[0] = 10049;
        } catch (ClosedChannelException e) {
            errorCode[0] = 10058;
        } catch (UnknownHostException e) {
            errorCode[0] = 11001;
        } catch (IOException e) {
            errorCode[0] = 10048;
        }
    }

    @Override
    public boolean poll_internal(int microSeconds, int selectMode, Socket socket, int[] errorCode) {
        return false;
    }

    @Override
    public int receive_internal(byte[] recvData, int offset, int size, int socketFlags, int[] errorCode) {
        return 0;
    }

    @Override
    public int recvFrom_internal(byte[] recvData, int offset, int size, int socketFlags, SocketAddress[]
            remoteEndPoint, int[] errorCode) {
        return 0;
    }

    @Override
    public int send_internal(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode) {
        return 0;
    }

    @Override
    public int sendTo_internal(byte[] buffer, int offset, int size, int socketFlags, EndPoint remoteEP, int[] errorCode) {
        return 0;
    }

    @Override
    public void setSocketOption_internal(int level, int socketOptionName, Object optionValue, byte[] byteOptionValue, int
            optionLength, int[] errorCode) {
    }

    @Override
    public void shutdown_internal(int how, int[] errorCode) {
    }

    @Override
    public void registerSelector(Selector selector, int op, Socket socket, int[] errorCode) {
    }

    @Override
    public boolean checkConnectionFinished() {
        return false;
    }

    @Override
    public GHSocket changeToSSL(EndPoint serverEndPoint) {
        return null;
    }

    /**
     * Checks the stream channel first, then the server channel; a closed channel makes
     * getLocalAddress throw and the answer is false.
     */
    @Override
    public boolean isBound() {
        if (jSocketChannel != null) {
            try {
                return jSocketChannel.getLocalAddress() != null;
            } catch (IOException e) {
                return false;
            }
        } else if (jServerSocketChannel != null) {
            try {
                return jServerSocketChannel.getLocalAddress() != null;
            } catch (IOException e) {
                return false;
            }
        }

        return false;
    }

    /**
     * True only once listen_internal has bound a server channel.
     */
    @Override
    public boolean isListen() {
        if (jServerSocketChannel != null) {
            try {
                return jServerSocketChannel.getLocalAddress() != null;
            } catch (IOException e) {
                return false;
            }
        }

        return false;
    }

    /**
     * Accepts into the socket carried by event.getAcceptSocket(), whose handle must be a
     * GHStreamSocket7 or the cast in the handler fails. Completion and failure are reported
     * through event.onCompleted from the NIO handler; errorCode only covers exceptions thrown
     * before the accept starts, and a null server channel surfaces as 10061 through the catch-all.
     */
    public void acceptAsync(final int[] errorCode, final SocketAsyncEventArgs event) {
        errorCode[0] = 0;
        try {
            jServerSocketChannel.accept(null, new CompletionHandler<AsynchronousSocketChannel, Object>() {

                @Override
                public void completed(AsynchronousSocketChannel result, Object attachment) {
                    final GHStreamSocket7 acceptedChannel = (GHStreamSocket7) event.getAcceptSocket().getGHHandle();
                    acceptedChannel.updateChannel(result);
                    // When the event has a buffer with a count above 64, the new connection is
                    // read at once into that buffer from its offset, using count minus 64 bytes;
                    // for example a count of 1088 reads up to 1024 bytes. With no buffer, or a
                    // count of 64 or less, completion is reported straight after the accept.
                    if (event.getBuffer() != null && event.getCount() > 64) {
                        int readBytesCount = event.getCount() - 64;
                        ByteBuffer byteBuffer = ByteBuffer.wrap(event.getBuffer(), event.getOffset(),
                                readBytesCount);
                        acceptedChannel.jSocketChannel.read(byteBuffer, null, new
                                CompletionHandler<Integer, Object>() {

                                    @Override
                                    public void completed(Integer result, Object attachment) {
                                        // A read result of -1 at end of stream is reported as 0
                                        // bytes transferred.
                                        event.setBytesTransferred(result < 0 ? 0 : result);
                                        event.setSocketError(0);
                                        event.onCompleted(event);
                                    }

                                    @Override
                                    public void failed(Throwable error, Object attachment) {
                                        event.setBytesTransferred(0);
                                        event.setSocketError(10061);
                                        event.onCompleted(event);
                                    }
                                });
                    } else {
                        event.setSocketError(0);
                        event.onCompleted(event);
                    }
                }

                @Override
                public void failed(Throwable error, Object attachment) {
                    // An accept failure reports 10061 whatever the underlying cause.
                    event.setSocketError(10061);
                    event.onCompleted(event);
                }
            });
        } catch (AcceptPendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetBoundException e) {
            errorCode[0] = 10022;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
    }

    /**
     * Begins an accept that creates a fresh instance for the connection. The returned result is
     * completed from the NIO handler, and endAccept(IAsyncResult) blocks until then. Errors thrown
     * before the accept starts return null with the code set.
     */
    public IAsyncResult beginAccept(final int[] errorCode, final AsyncCallback callback, Object state) {
        errorCode[0] = 0;
        if (jServerSocketChannel == null) {
            throw new InvalidOperationException("You must call Bind and Listen before calling Accept.");
        }
        try {
            final AcceptAsyncResult asyncResult = new AcceptAsyncResult(state);
            jServerSocketChannel.accept(null, new CompletionHandler<AsynchronousSocketChannel, Object>() {

                @Override
                public void completed(AsynchronousSocketChannel result, Object attachment) {

                    // The socket is stored before completion is signalled, so a thread woken by
                    // the wait handle finds it; the callback runs last for the same reason and can
                    // call endAccept without blocking.
                    asyncResult.setAcceptedSocket(new GHStreamSocket7(result));
                    asyncResult.setCompleted(true);
                    callback.invoke(asyncResult);
                }

                @Override
                public void failed(Throwable error, Object attachment) {
                    // The failure is held in the result and rethrown by endAccept.
                    asyncResult.complete(error);
                    callback.invoke(asyncResult);
                }
            });
            return asyncResult;
        } catch (AcceptPendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetBoundException e) {
            errorCode[0] = 10022;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
        return null;
    }

    /**
     * Overlapped form: accepts into the caller's acceptSocket, then reads up to receiveSize bytes
     * from the new connection before completing. Unlike the other begin methods, start-up errors
     * are thrown as SocketException instead of being written to an array.
     */
    @Override
    public IAsyncResult beginAccept(final Socket acceptSocket, final int receiveSize, final AsyncCallback
            callback, Object state) {
        try {
            final AcceptOverlappedAsyncResult asyncResult = new AcceptOverlappedAsyncResult(acceptSocket, state);
            jServerSocketChannel.accept(null, new CompletionHandler<AsynchronousSocketChannel, Object>() {

                @Override
                public void completed(AsynchronousSocketChannel result, Object attachment) {
                    final GHStreamSocket7 acceptedChannel = (GHStreamSocket7) acceptSocket.getGHHandle();
                    acceptedChannel.updateChannel(result);

                    // A fresh array of exactly receiveSize bytes takes the first data, and the
                    // three-argument endAccept hands it out with the count actually read; for
                    // example receiveSize 512 and a peer that sends 100 bytes give a 512-byte
                    // array with a count of at most 100.
                    final byte[] readBytes = new byte[receiveSize];
                    ByteBuffer byteBuffer = ByteBuffer.wrap(readBytes, 0, receiveSize);
                    acceptedChannel.jSocketChannel.read(byteBuffer, null, new CompletionHandler<Integer, Object>() {

                        @Override
                        public void completed(Integer result, Object attachment) {
                            asyncResult.setReadBytes(readBytes);
                            asyncResult.setReadBytesCount(result < 0 ? 0 : result);
                            asyncResult.setCompleted(true);
                            callback.invoke(asyncResult);
                        }

                        @Override
                        public void failed(Throwable error, Object attachment) {
                            asyncResult.complete(error);
                            callback.invoke(asyncResult);
                        }
                    });
                }

                @Override
                public void failed(Throwable error, Object attachment) {
                    asyncResult.complete(error);
                    callback.invoke(asyncResult);
                }
            });
            return asyncResult;
        } catch (AcceptPendingException e) {
            throw new com.belvovio.merger.internal.c.a.ms.System.Net.Sockets.SocketException(10037);
        } catch (NotYetBoundException e) {
            throw new com.belvovio.merger.internal.c.a.ms.System.Net.Sockets.SocketException(10022);
        } catch (ShutdownChannelGroupException e) {
            throw new com.belvovio.merger.internal.c.a.ms.System.Net.Sockets.SocketException(995);
        } catch (Exception e) {
            throw new com.belvovio.merger.internal.c.a.ms.System.Net.Sockets.SocketException(10061);
        }
    }

    /**
     * Collects either kind of accept result. Overlapped results go through the three-argument
     * overload with throwaway buffers, so their received bytes are dropped and only the accepted
     * socket's handle is returned.
     */
    public GHSocket endAccept(IAsyncResult result) {
        if (result == null) {
            throw new ArgumentNullException("result");
        }

        AcceptOverlappedAsyncResult acceptResult = Operators.as(result, AcceptOverlappedAsyncResult.class);
        if (acceptResult != null) {
            return endAccept(new byte[][]{new byte[0]}, new int[]{0}, acceptResult).getGHHandle();
        }

        AcceptAsyncResult acceptAsyncResult = Operators.as(result, AcceptAsyncResult.class);

        if (acceptAsyncResult == null) {
            throw new ArgumentException("Invalid IAsyncResult", "result");
        }

        // Waits only when the handler has not finished; the wait handle starts signalled if
        // completion already happened, so no wakeup is lost.
        if (!result.isCompleted()) {
            result.getAsyncWaitHandle().waitOne();
        }

        // A failure recorded by the handler is rethrown here, before the accepted socket is read.
        acceptAsyncResult.checkIfThrowDelayedException();
        return acceptAsyncResult.getAcceptedSocket();
    }

    /**
     * Fills receiveBuffer[0] and bytesRead[0] with what the overlapped accept read, so both arrays
     * need at least one slot.
     */
    @Override
    public Socket endAccept(byte[][] receiveBuffer, int[] bytesRead, IAsyncResult result) {
        if (result == null) {
            throw new ArgumentNullException("result");
        }

        AcceptOverlappedAsyncResult acceptAsyncResult = Operators.as(result, AcceptOverlappedAsyncResult.class);

        if (acceptAsyncResult == null) {
            throw new ArgumentException("Invalid IAsyncResult", "result");
        }

        if (!result.isCompleted()) {
            result.getAsyncWaitHandle().waitOne();
        }

        acceptAsyncResult.checkIfThrowDelayedException();
        receiveBuffer[0] = acceptAsyncResult.getReadBytes();
        bytesRead[0] = acceptAsyncResult.getReadBytesCount();
        return acceptAsyncResult.getAcceptedSocket();
    }

    /**
     * Connects to event.getRemoteEndPoint() asynchronously, reporting success as 0 and any
     * asynchronous failure as 10061 through event.onCompleted. Exceptions thrown by connect()
     * itself are mapped by type into errorCode, and in that case the handler is never registered.
     */
    public void connectAsync(final int[] errorCode, final SocketAsyncEventArgs event) {
        errorCode[0] = 0;
        try {
            IPEndPoint endpoint = Operators.as(event.getRemoteEndPoint(), IPEndPoint.class);
            // As in bind_internal, the address is rebuilt from its string form through
            // InetAddress.getByName.
            jSocketChannel.connect(new java.net.InetSocketAddress(InetAddress.getByName(endpoint.getAddress()
                            .toString()),
                    endpoint.getPort()), null, new CompletionHandler<Void, Object>() {

                @Override
                public void completed(Void result, Object attachment) {
                    event.setSocketError(0);
                    event.onCompleted(event);
                }

                @Override
                public void failed(Throwable exc, Object attachment) {
                    event.setSocketError(10061);
                    event.onCompleted(event);
                }
            });
        } catch (AlreadyConnectedException e) {
            errorCode[0] = 10056;
        } catch (ConnectionPendingException e) {
            errorCode[0] = 10037;
        } catch (UnresolvedAddressException e) {
            errorCode[0] = 10039;
        } catch (UnsupportedAddressTypeException e) {
            errorCode[0] = 10041;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (SecurityException e) {
            errorCode[0] = 10013;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
    }

    /**
     * Begins a connect whose result is completed by the handler; a failure is stored in the result
     * and rethrown by endConnect.
     */
    public IAsyncResult beginConnect(EndPoint endpoint, final int[] errorCode, final AsyncCallback callback, Object
            state) {
        errorCode[0] = 0;
        try {
            final SocketAsyncResult asyncResult = new SocketAsyncResult(state);
            IPEndPoint ipEndPoint = Operators.as(endpoint, IPEndPoint.class);
            jSocketChannel.connect(new java.net.InetSocketAddress(InetAddress.getByName(ipEndPoint.getAddress()
                            .toString()),
                    ipEndPoint.getPort()), null, new CompletionHandler<Void, Object>() {

                @Override
                public void completed(Void result, Object attachment) {
                    asyncResult.setCompleted(true);
                    callback.invoke(asyncResult);
                }

                @Override
                public void failed(Throwable exc, Object attachment) {
                    asyncResult.complete(exc);
                }
            });
            return asyncResult;
        } catch (AlreadyConnectedException e) {
            errorCode[0] = 10056;
        } catch (ConnectionPendingException e) {
            errorCode[0] = 10037;
        } catch (UnresolvedAddressException e) {
            errorCode[0] = 10039;
        } catch (UnsupportedAddressTypeException e) {
            errorCode[0] = 10041;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (SecurityException e) {
            errorCode[0] = 10013;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
        return null;
    }

    /**
     * Blocks until the connect handler has completed the result, then rethrows any stored failure;
     * success returns nothing.
     */
    public void endConnect(IAsyncResult result) {
        if (result == null) {
            throw new ArgumentNullException("result");
        }

        SocketAsyncResult connectAsyncResult = Operators.as(result, SocketAsyncResult.class);

        if (connectAsyncResult == null) {
            throw new ArgumentException("Invalid IAsyncResult", "result");
        }

        if (!result.isCompleted()) {
            result.getAsyncWaitHandle().waitOne();
        }

        connectAsyncResult.checkIfThrowDelayedException();
    }

    /**
     * Runs close_internal through DelegateHelper.beginInvoke, which writes its code into the
     * caller's error array when the delegated call runs, possibly after this method has returned;
     * the code is reset to 0 here first.
     */
    public IAsyncResult beginDisconnect(final int[] error, boolean reuseSocket, AsyncCallback callback1, Object
            state) {
        error[0] = 0;
        return DelegateHelper.beginInvoke(new DelegatingProxy(callback1, callback1, state) {
            @Override
            protected void beginInvoke() {
                GHStreamSocket7.this.close_internal(error);
            }
        });
    }

    /**
     * Accepts only an AsyncResult, such as the one DelegateHelper builds in beginDisconnect, and
     * finishes it through DelegateHelper.endInvoke with its async delegate.
     */
    public void endDisconnect(IAsyncResult result) {
        AsyncResult asyncResult = Operators.as(result, AsyncResult.class);
        if (asyncResult == null) {
            throw new ArgumentException("Invalid IAsyncResult", "result");
        }
        DelegateHelper.endInvoke((Delegate) asyncResult.getAsyncDelegate(), result);
    }

    /**
     * Reads once into either the event's single buffer, limited to its offset and count, or, when
     * no single buffer is set, a temporary array sized to the sum of the buffer list's segment
     * counts. A buffer list is filled back from that array only after the read completes.
     */
    public void receiveAsync(final int[] errorCode, final SocketAsyncEventArgs event) {
        errorCode[0] = 0;
        try {
            final ByteBuffer byteBuffer;

            if (event.getBuffer() != null) {
                byteBuffer = ByteBuffer.wrap(event.getBuffer(), event.getOffset(), event.getCount());
            } else {
                byteBuffer = ByteBuffer.wrap(convert(event.getBufferList()));
            }
            jSocketChannel.read(byteBuffer, null, new CompletionHandler<Integer, Object>() {
                @Override
                public void completed(Integer result, Object attachment) {
                    if (event.getBufferList() != null) {
                        // For example segments of 3 and 5 bytes with 6 bytes read put 3 bytes into
                        // the first segment and 3 into the second, leaving the last 2 untouched.
                        GHStreamSocket7.convert(byteBuffer.array(), result, event.getBufferList());
                    }

                    event.setBytesTransferred(result < 0 ? 0 : result);
                    event.setSocketError(0);
                    event.onCompleted(event);
                }

                @Override
                public void failed(Throwable error, Object attachment) {
                    event.setBytesTransferred(0);
                    event.setSocketError(10061);
                    event.onCompleted(event);
                }
            });
        } catch (IllegalArgumentException e) {
            errorCode[0] = 10022;
        } catch (ReadPendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
    }

    /**
     * Reads through the connected stream channel exactly as receiveAsync does.
     */
    public void receiveFromAsync(int[] errorCode, SocketAsyncEventArgs args) {
        receiveAsync(errorCode, args);
    }

    /**
     * Single-buffer receive: the handler records the count, with end of stream as 0, before
     * marking completion, then runs the callback; endReceive returns that count.
     */
    @Override
    public IAsyncResult beginReceive(byte[] recvData, int offset, int size, int socketFlags, int[] errorCode,
                                     final AsyncCallback callback, Object state) {
        try {
            // ByteBuffer.wrap rejects an offset or size outside recvData with
            // IndexOutOfBoundsException, which lands in the catch-all 10061 rather than the
            // IllegalArgumentException branch.
            ByteBuffer byteBuffer = ByteBuffer.wrap(recvData, offset, size);
            final ReceiveAsyncResult asyncResult = new ReceiveAsyncResult(state);
            jSocketChannel.read(byteBuffer, null, new CompletionHandler<Integer, Object>() {
                @Override
                public void completed(Integer result, Object attachment) {
                    asyncResult.setReadBytesCount(result < 0 ? 0 : result);
                    asyncResult.setCompleted(true);
                    callback.invoke(asyncResult);
                }

                @Override
                public void failed(Throwable error, Object attachment) {
                    asyncResult.complete(error);
                    callback.invoke(asyncResult);
                }
            });
            return asyncResult;
        } catch (IllegalArgumentException e) {
            errorCode[0] = 10022;
        } catch (ReadPendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
        return null;
    }

    /**
     * List receive: the flattened temporary buffer is kept in the result so setReadBytesCount can
     * copy the received bytes back into the segments before completion is flagged.
     */
    @Override
    public IAsyncResult beginReceive(IGenericList<ArraySegment<Byte>> buffers, int socketFlags, int[] errorCode,
                                     final AsyncCallback callback, Object state) {
        try {
            ByteBuffer byteBuffer = ByteBuffer.wrap(convert(buffers));
            final ReceiveAsyncResult asyncResult = new ReceiveAsyncResult(state, buffers, byteBuffer);
            jSocketChannel.read(byteBuffer, null, new CompletionHandler<Integer, Object>() {
                @Override
                public void completed(Integer result, Object attachment) {
                    asyncResult.setReadBytesCount(result < 0 ? 0 : result);
                    asyncResult.setCompleted(true);
                    callback.invoke(asyncResult);
                }

                @Override
                public void failed(Throwable error, Object attachment) {
                    asyncResult.complete(error);
                    callback.invoke(asyncResult);
                }
            });
            return asyncResult;
        } catch (IllegalArgumentException e) {
            errorCode[0] = 10022;
        } catch (ReadPendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
        return null;
    }

    /**
     * Waits for completion, rethrows a stored failure, then returns the byte count.
     * socketErrorCode is never changed from 0 in this class, so errorCode[0] is 0 on every return
     * and failures surface only as the rethrown exception.
     */
    @Override
    public int endReceive(IAsyncResult result, int[] errorCode) {
        if (result == null) {
            throw new ArgumentNullException("result");
        }

        ReceiveAsyncResult receiveAsyncResult = Operators.as(result, ReceiveAsyncResult.class);

        if (receiveAsyncResult == null) {
            throw new ArgumentException("Invalid IAsyncResult", "result");
        }

        if (!result.isCompleted()) {
            result.getAsyncWaitHandle().waitOne();
        }

        receiveAsyncResult.checkIfThrowDelayedException();
        errorCode[0] = receiveAsyncResult.getSocketErrorCode();
        return receiveAsyncResult.getReadBytesCount();
    }

    /**
     * Issues a single write of the event's buffer or of the flattened buffer list; the count
     * reported to the event is whatever that one write transferred, which NIO may make smaller
     * than the data given.
     */
    public void sendAsync(final int[] errorCode, final SocketAsyncEventArgs event) {
        errorCode[0] = 0;
        try {
            ByteBuffer byteBuffer = null;
            if (event.getBuffer() != null) {
                byteBuffer = ByteBuffer.wrap(event.getBuffer(), event.getOffset(), event.getCount());
            } else {
                // The flattened copy is taken at call time, so later changes to the segments do
                // not alter what is sent.
                byte[] data = convert(event.getBufferList());
                byteBuffer = ByteBuffer.wrap(data, 0, data.length);
            }
            jSocketChannel.write(byteBuffer, null, new CompletionHandler<Integer, Object>() {
                @Override
                public void completed(Integer result, Object attachment) {
                    event.setBytesTransferred(result);
                    event.setSocketError(0);
                    event.onCompleted(event);
                }

                @Override
                public void failed(Throwable error, Object attachment) {
                    event.setBytesTransferred(0);
                    event.setSocketError(10061);
                    event.onCompleted(event);
                }
            });
        } catch (WritePendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
    }

    /**
     * Sends through the connected stream channel exactly as sendAsync does.
     */
    public void sendToAsync(int[] errorCode, SocketAsyncEventArgs args) {
        sendAsync(errorCode, args);
    }

    /**
     * Single-buffer send: the handler stores the written count before flagging completion and then
     * runs the callback; a failure is stored in the result and rethrown by endSend.
     */
    @Override
    public IAsyncResult beginSend(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode,
                                  final AsyncCallback callback, Object state) {
        try {
            ByteBuffer byteBuffer = ByteBuffer.wrap(buffer, offset, size);
            final SendAsyncResult asyncResult = new SendAsyncResult(state);
            jSocketChannel.write(byteBuffer, null, new CompletionHandler<Integer, Object>() {
                @Override
                public void completed(Integer result, Object attachment) {
                    asyncResult.setSentBytesCount(result);
                    asyncResult.setCompleted(true);
                    callback.invoke(asyncResult);
                }

                @Override
                public void failed(Throwable error, Object attachment) {
                    asyncResult.complete(error);
                }
            });
            return asyncResult;
        } catch (WritePendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
        return null;
    }

    /**
     * Same as the single-buffer send, except the segments are first copied into one array in list
     * order.
     */
    @Override
    public IAsyncResult beginSend(IGenericList<ArraySegment<Byte>> buffers, int socketFlags, int[] errorCode,
                                  final AsyncCallback callback, Object state) {
        try {
            byte[] data = convert(buffers);
            ByteBuffer byteBuffer = ByteBuffer.wrap(data, 0, data.length);
            final SendAsyncResult asyncResult = new SendAsyncResult(state);
            jSocketChannel.write(byteBuffer, null, new CompletionHandler<Integer, Object>() {
                @Override
                public void completed(Integer result, Object attachment) {
                    asyncResult.setSentBytesCount(result);
                    asyncResult.setCompleted(true);
                    callback.invoke(asyncResult);
                }

                @Override
                public void failed(Throwable error, Object attachment) {
                    asyncResult.complete(error);
                }
            });
            return asyncResult;
        } catch (WritePendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
        return null;
    }

    /**
     * Waits for completion, rethrows a stored failure and returns the written count; as with
     * endReceive, the code written is 0.
     */
    @Override
    public int endSend(IAsyncResult result, int[] errorCode) {
        if (result == null) {
            throw new ArgumentNullException("result");
        }

        SendAsyncResult sendAsyncResult = Operators.as(result, SendAsyncResult.class);

        if (sendAsyncResult == null) {
            throw new ArgumentException("Invalid IAsyncResult", "result");
        }

        if (!result.isCompleted()) {
            result.getAsyncWaitHandle().waitOne();
        }

        sendAsyncResult.checkIfThrowDelayedException();
        errorCode[0] = sendAsyncResult.getSocketErrorCode();
        return sendAsyncResult.getSentBytesCount();
    }

    /**
     * Used by accept_internal; any exception other than the two listed maps to 10061.
     */
    private int convertAcceptExceptionToErrorCode(Exception exception) {
        if (exception instanceof AcceptPendingException) {
            return 10037;
        } else if (exception instanceof NotYetBoundException) {
            return 10022;
        }
        return 10061;
    }

    private int convertBindExceptionToErrorCode(Exception exception) {
        if (exception instanceof ConnectionPendingException) {
            return 10037;
        } else if (exception instanceof AlreadyBoundException) {
            return 10022;
        } else if (exception instanceof UnsupportedAddressTypeException) {
            return 10049;
        } else if (exception instanceof ClosedChannelException) {
            return 10058;
        } else if (exception instanceof UnknownHostException) {
            return 11001;
        } else if (exception instanceof IOException) {
            return 10048;
        }
        return 10061;
    }

    /**
     * Flattens the segments into one new array in list order: the first pass sums the counts to
     * size it, the second copies each segment's range and turns null elements into 0. For example
     * segments (offset 2, count 3) and (offset 0, count 2) give a 5-byte array holding elements 2
     * to 4 of the first array, then 0 and 1 of the second.
     */
    private static byte[] convert(IGenericList<ArraySegment<Byte>> bufferList) {
        int totalLen = 0;
        for (ArraySegment<Byte> arraySegment : bufferList) {
            totalLen += arraySegment.getCount();
        }

        byte[] result = new byte[totalLen];
        int index = 0;
        for (ArraySegment<Byte> arraySegment : bufferList) {
            // The segment arrays must be boxed Byte arrays; any other array type makes this cast
            // throw.
            Byte[] array = (Byte[]) arraySegment.getArray();
            int start = arraySegment.getOffset();
            int end = start + arraySegment.getCount();
            for (int a = start; a < end; a++) {
                result[index++] = array[a] == null ? 0 : array[a];
            }
        }
        return result;
    }

    /**
     * Reverses the flattening: copies data into the segments in list order and stops once
     * readBytesCount bytes have been placed, so segment space past the received data keeps its old
     * contents.
     */
    private static void convert(byte[] data, int readBytesCount, IGenericList<ArraySegment<Byte>> bufferList) {
        int index = 0;
        for (ArraySegment<Byte> arraySegment : bufferList) {
            Byte[] array = (Byte[]) arraySegment.getArray();
            int start = arraySegment.getOffset();
            int end = start + arraySegment.getCount();
            for (int a = start; a < end; a++) {
                array[a] = data[index++];
                if (index >= readBytesCount) {
                    return;
                }
            }
        }
    }

    /**
     * Result of beginAccept(errorCode, callback, state); holds the new instance once the handler
     * runs.
     */
    private static class AcceptAsyncResult extends SocketAsyncResult {

        private GHStreamSocket7 acceptedSocket;

        private AcceptAsyncResult(Object state) {
            super(state);
        }

        public void setAcceptedSocket(GHStreamSocket7 acceptedSocket) {
            this.acceptedSocket = acceptedSocket;
        }

        public GHStreamSocket7 getAcceptedSocket() {
            return acceptedSocket;
        }
    }

    /**
     * Result of the overlapped beginAccept; acceptedSocket is the caller's socket, known from the
     * start, while the read bytes and their count are filled in by the read handler.
     */
    private static class AcceptOverlappedAsyncResult extends SocketAsyncResult {

        private byte[] readBytes;
        private int readBytesCount;
        private Socket acceptedSocket;

        private AcceptOverlappedAsyncResult(Socket acceptedSocket, Object state) {
            super(state);
            this.acceptedSocket = acceptedSocket;
        }

        public byte[] getReadBytes() {
            return readBytes;
        }

        public void setReadBytes(byte[] readBytes) {
            this.readBytes = readBytes;
        }

        public int getReadBytesCount() {
            return readBytesCount;
        }

        public void setReadBytesCount(int readBytesCount) {
            this.readBytesCount = readBytesCount;
        }

        public Socket getAcceptedSocket() {
            return acceptedSocket;
        }
    }

    /**
     * Base result for every begin method: a completion flag, an optional stored failure, and a
     * wait handle created on first request.
     */
    private static class SocketAsyncResult implements IAsyncResult {

        private Object state;
        private WaitHandle waithandle;
        private boolean completed = false;
        private Throwable exception;
        private int socketErrorCode = 0;

        private SocketAsyncResult(Object state) {
            this.state = state;
        }

        @Override
        public Object getAsyncState() {
            return state;
        }

        /**
         * Creates the handle lazily under the lock and starts it signalled if completion already
         * happened, so a waiter that asks after completion does not block.
         */
        @Override
        public WaitHandle getAsyncWaitHandle() {
            synchronized (this) {
                if (waithandle == null) {
                    waithandle = new ManualResetEvent(completed);
                }
            }
            return waithandle;
        }

        /**
         * Always false, because completion is only signalled from a NIO handler and never inside
         * the begin call.
         */
        @Override
        public boolean getCompletedSynchronously() {
            return false;
        }

        @Override
        public boolean isCompleted() {
            return completed;
        }

        /**
         * The flag is written before the lock is taken: a handle created after that starts
         * signalled, and a handle created earlier is set inside the lock, so a waiter on either is
         * released. Passing false never resets an existing handle.
         */
        public void setCompleted(boolean completed) {
            this.completed = completed;
            synchronized (this) {
                if (waithandle != null) {
                    if (completed) {
                        ((ManualResetEvent) waithandle).set();
                    }
                }
            }
        }

        /**
         * The failure is recorded before completion is marked, so an end method woken by the
         * handle finds it when it calls checkIfThrowDelayedException.
         */
        public void complete(Throwable exception) {
            this.exception = exception;
            setCompleted(true);
        }

        /**
         * Unchecked failures are rethrown as they are; checked ones, such as IOExceptions from
         * NIO, are wrapped in RuntimeException.
         */
        public void checkIfThrowDelayedException() {
            if (exception != null) {
                if (exception instanceof RuntimeException) {
                    throw (RuntimeException) exception;
                }
                throw new RuntimeException(exception);
            }
        }

        /**
         * Not assigned anywhere in this class after its initialisation to 0.
         */
        public int getSocketErrorCode() {
            return socketErrorCode;
        }
    }

    /**
     * Result of both beginReceive forms; buffers and byteBuffer are set only for the list form.
     */
    private static class ReceiveAsyncResult extends SocketAsyncResult {

        private int readBytesCount;
        private IGenericList<ArraySegment<Byte>> buffers;
        private ByteBuffer byteBuffer;

        private ReceiveAsyncResult(Object state) {
            super(state);
        }

        private ReceiveAsyncResult(Object state, IGenericList<ArraySegment<Byte>> buffers, ByteBuffer byteBuffer) {
            super(state);
            this.buffers = buffers;
            this.byteBuffer = byteBuffer;
        }

        public int getReadBytesCount() {
            return readBytesCount;
        }

        /**
         * For a list receive the bytes are copied back into the segments here, before the handler
         * calls setCompleted, so endReceive returns only after the caller's segments hold the
         * data.
         */
        public void setReadBytesCount(int readBytesCount) {
            this.readBytesCount = readBytesCount;
            if (buffers != null) {
                GHStreamSocket7.convert(byteBuffer.array(), readBytesCount, buffers);
            }
        }
    }

    /**
     * Result of both beginSend forms, carrying the count from their single write.
     */
    private static class SendAsyncResult extends SocketAsyncResult {

        private int sentBytesCount;

        private SendAsyncResult(Object state) {
            super(state);
        }

        public int getSentBytesCount() {
            return sentBytesCount;
        }

        public void setSentBytesCount(int sentBytesCount) {
            this.sentBytesCount = sentBytesCount;
        }
    }
}
