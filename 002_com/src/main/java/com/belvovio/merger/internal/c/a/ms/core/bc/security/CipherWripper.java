/*
 * Presents one cipher API over either a buffered symmetric block cipher or a buffered asymmetric
 * block cipher, chosen once in the constructor. Exactly one of the two cipher fields is ever set,
 * and isAsymmetric records which. init and reset forward to whichever cipher is held. The size
 * queries and offset-based processing members work only in block mode, and the buffer and
 * block-size accessors of the asymmetric cipher work only in asymmetric mode; each throws
 * IllegalStateException in the other mode. The array-returning helpers size their output from the
 * cipher's own size queries, process, and trim to the count actually written. In asymmetric mode
 * they return nothing until doFinal, which yields the whole result.
 */
package com.belvovio.merger.internal.c.a.ms.core.bc.security;

import vendor.security.crypto.AsymmetricBlockCipher;
import vendor.security.crypto.BufferedAsymmetricBlockCipher;
import vendor.security.crypto.BufferedBlockCipher;
import vendor.security.crypto.CipherException;
import vendor.security.crypto.CipherParameters;
import vendor.security.crypto.InvalidCipherTextException;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.CryptographicException;

/**
 * Wraps either a buffered block cipher or a buffered asymmetric block cipher
 * behind one interface; members not supported by the wrapped kind throw
 * IllegalStateException.
 */
public class CipherWripper {
    private BufferedBlockCipher bufferedBlockCipher;
    private BufferedAsymmetricBlockCipher bufferedAsymmetricBlockCipher;
    private boolean isAsymmetric = false;

    /**
     * Any other object is rejected, including null, since instanceof is false for null.
     */
    public CipherWripper(Object cipher) {
        if (cipher instanceof BufferedBlockCipher) {
            this.bufferedBlockCipher = (BufferedBlockCipher) cipher;
        } else if (cipher instanceof BufferedAsymmetricBlockCipher) {
            this.bufferedAsymmetricBlockCipher = (BufferedAsymmetricBlockCipher) cipher;
            isAsymmetric = true;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void init(boolean forEncryption, CipherParameters parameters) {
        if (!isAsymmetric) {
            bufferedBlockCipher.init(forEncryption, parameters);
        } else {
            bufferedAsymmetricBlockCipher.init(forEncryption, parameters);
        }
    }

    public int getBlockSize() {
        if (!isAsymmetric) {
            return bufferedBlockCipher.getBlockSize();
        }
        throw new IllegalStateException();
    }

    public int getUpdateOutputSize(int length) {
        if (!isAsymmetric) {
            return bufferedBlockCipher.getUpdateOutputSize(length);
        }
        throw new IllegalStateException();
    }

    public int getOutputSize(int length) {
        if (!isAsymmetric) {
            return bufferedBlockCipher.getOutputSize(length);
        }
        throw new IllegalStateException();

    }

    public int processByte(byte input, byte[] output, int outOff) throws InvalidCipherTextException, IllegalStateException {
        if (!isAsymmetric) {
            return bufferedBlockCipher.processByte(input, output, outOff);
        }
        throw new IllegalStateException();

    }

    public int processBytes(byte[] input, int inOff, int length, byte[] output, int outOff) throws InvalidCipherTextException, IllegalStateException{
        if (!isAsymmetric) {
            return bufferedBlockCipher.processBytes(input, inOff, length, output, outOff);
        }
        throw new IllegalStateException();

    }

    public int doFinal(byte[] output, int outOff) throws InvalidCipherTextException, IllegalStateException, CipherException{
        if (!isAsymmetric) {
            return bufferedBlockCipher.doFinal(output, outOff);
        }
        throw new IllegalStateException();

    }

    public void reset() {
        if (!isAsymmetric) {
            bufferedBlockCipher.reset();
        } else {
            bufferedAsymmetricBlockCipher.reset();
        }
    }

    public AsymmetricBlockCipher getUnderlyingCipher() {
        if (!isAsymmetric) throw new IllegalStateException();
       return bufferedAsymmetricBlockCipher.getUnderlyingCipher();
    }

    public int getBufferPosition()    {
        if (!isAsymmetric) throw new IllegalStateException();
        return bufferedAsymmetricBlockCipher.getBufferPosition();
    }

    public int getInputBlockSize()
    {

        if (!isAsymmetric) throw new IllegalStateException();
        return bufferedAsymmetricBlockCipher.getInputBlockSize();
    }

    public int getOutputBlockSize()
    {

        if (!isAsymmetric) throw new IllegalStateException();
        return bufferedAsymmetricBlockCipher.getOutputBlockSize();
    }

    public byte[] processByte(byte input)
    {
        if (!isAsymmetric) {
            // The output size is queried first so only as many bytes as the cipher says it may
            // emit are allocated. When it reports zero, null is passed as the output buffer and
            // null is returned.
            int outLength = this.getUpdateOutputSize(1);
            byte[] outBytes = null;
            if (outLength > 0) {
                outBytes = new byte[outLength];
            }

            int length = this.processByte(input, outBytes, 0);
            // The cipher may write fewer bytes than reported. For example, if 16 is reported but 0
            // are written, an empty array is returned.
            if (outLength > 0 && length < outLength) {
                byte[] tmp = new byte[length];
                System.arraycopy(outBytes, 0, tmp, 0, length);
                outBytes = tmp;
            }

            return outBytes;
        }
        // The byte is only buffered here; the asymmetric result comes out of doFinal.
        bufferedAsymmetricBlockCipher.processByte(input);
        return null;
    }

    public byte[] processBytes(byte[] input, int inOff, int length)
    {
        if (!isAsymmetric) {
            // The null check and the null return for a length below 1 apply only in block mode. In
            // asymmetric mode the arguments go straight to the cipher.
            if (input == null) {
                throw new ArgumentNullException("input");
            } else if (length < 1) {
                return null;
            } else {
                int outLength = this.getUpdateOutputSize(length);
                byte[] outBytes = null;
                if (outLength > 0) {
                    outBytes = new byte[outLength];
                }

                int pos = this.processBytes(input, inOff, length, outBytes, 0);
                // This trims the same way as the single-byte case, so the caller gets exactly the
                // pos bytes the cipher produced.
                if (outLength > 0 && pos < outLength) {
                    byte[] tmp = new byte[pos];
                    System.arraycopy(outBytes, 0, tmp, 0, pos);
                    outBytes = tmp;
                }

                return outBytes;
            }
        }
            bufferedAsymmetricBlockCipher.processBytes(input, inOff, length);
            return null;
    }

    public byte[] doFinal()
    {
        if (!isAsymmetric) {
            // With no further input, the output size decides whether finishing is needed. When it
            // is zero, the cipher's doFinal is skipped and reset is called instead, leaving the
            // cipher ready for reuse. An empty array, not null, is returned in that case.
            byte[] bytes = new byte[0];
            int outLength = this.getOutputSize(0);
            int pos;
            if (outLength > 0) {
                bytes = new byte[outLength];

                try {
                    pos = this.doFinal(bytes, 0);
                }
                catch (CipherException e) {
                    // The checked CipherException is rethrown as CryptographicException, keeping
                    // only its message.
                    throw new CryptographicException(e.getMessage());
                }

                if (pos < bytes.length) {
                    byte[] tmp = new byte[pos];
                    System.arraycopy(bytes, 0, tmp, 0, pos);
                    bytes = tmp;
                }
            } else {
                this.reset();
            }

            return bytes;
        }
        try {
            return bufferedAsymmetricBlockCipher.doFinal();
        }
        catch (CipherException e) {
            throw new CryptographicException(e.getMessage());
        }
    }

    public byte[] doFinal(byte[] input, int inOff, int length) throws CipherException
    {
        if (!isAsymmetric) {
            if (input == null) {
                throw new ArgumentNullException("input");
            } else {
                // The size covers buffered plus new input. For example, if it reports 32 for
                // length 20, processBytes writes 16 and doFinal writes 4, then pos3 is 20 and the
                // array is trimmed to 20.
                int outLength = this.getOutputSize(length);
                byte[] bytes = new byte[0];
                if (outLength > 0) {
                    bytes = new byte[outLength];
                    int pos3 = 0;
                    if (length > 0) {
                        pos3 = this.processBytes(input, inOff, length, bytes, 0);
                    }

                    // Final output is written after the bytes processBytes produced, at offset
                    // pos3, and its count is added to the total.
                    pos3 += this.doFinal(bytes, pos3);
                    if (pos3 < bytes.length) {
                        byte[] tmp = new byte[pos3];
                        System.arraycopy(bytes, 0, tmp, 0, pos3);
                        bytes = tmp;
                    }
                } else {
                    // A zero output size means the input is not processed at all; the cipher is
                    // reset and an empty array is returned.
                    this.reset();
                }

                return bytes;
            }
        }
            // In asymmetric mode the input is buffered first, so the following doFinal encrypts or
            // decrypts it together with any earlier buffered bytes.
            this.processBytes(input, inOff, length);
            return this.doFinal();
    }
}
