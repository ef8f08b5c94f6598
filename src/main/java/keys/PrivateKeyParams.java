/*
 * Holds a private key's bytes and security category. The constructor accepts only category 5 with
 * 5224 bytes or category 6 with 12392 bytes, so every built object has a matching pair.
 */
package keys;

import crypto.KeyParameters;

import app.runtime.MediaDrmFactory;

import util.ByteArrays;

public final class PrivateKeyParams
  extends KeyParameters
{
  public final byte[] keyBytes;
  public final int category;
  
  public PrivateKeyParams(int paramInt, byte[] paramArrayOfByte)
  {
    super(true);
    int i = 0;
    
    // A null array throws NullPointerException here, before the category is checked; any other
    // category throws with its number in the message.
    i = paramArrayOfByte.length;
    if (paramInt == 5)
    {
      if (i != 5224) {
        throw new IllegalArgumentException("invalid key size for security category");
      }
    }
    else if (paramInt == 6)
    {
      if (i != 12392) {
        throw new IllegalArgumentException("invalid key size for security category");
      }
    }
    else
    {
      throw new IllegalArgumentException(MediaDrmFactory.concatStringAndInt("unknown security category: ", paramInt));
    }
    this.category = paramInt;
    this.keyBytes = ByteArrays.copy(paramArrayOfByte);
  }
}
