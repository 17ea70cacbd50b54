/*
 * Declares static native methods whose bodies live in a native library reached through JNI. The
 * class has no fields, no Java method bodies and no state of its own. Each method is protected and
 * static, so only code in package out or in subclasses of ora can call them, and no ora instance
 * is involved. JNI looks up each method by the symbol Java_out_ora_ plus its name, so the package,
 * the class name, the method names and the parameter types all form the contract with the library.
 * No static initializer here loads a library, so one must already be loaded before the first call,
 * or that call throws UnsatisfiedLinkError.
 */
package out;

import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoLoggerHolder;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.InvalidCryptoArgumentException;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;

// Bindings to the native crypto library; class and method names are fixed by the native side.
public class ora {

	/**
	 * No name in this class is overloaded, so JNI's short symbol form without a signature suffix
	 * resolves every method; adding a second method with an existing name would make the native
	 * side need the long, signature-mangled symbol.
	 */
	protected static native boolean ahx(boolean flag0, boolean flag1, boolean flag2, int number3);

	/**
	 * Takes ten raw Class references in a fixed order; the compiler accepts any Class object or
	 * null in each slot, so a swapped pair at a call site compiles silently.
	 */
	protected static native void ard(Class type0, Class type1, Class type2, Class type3, Class type4, Class type5,
			Class type6, Class type7, Class type8, Class type9);

	/**
	 * Java long and native jlong are both 64 bits on every platform, so a long argument crosses
	 * JNI without truncation, even on a 32-bit system.
	 */
	protected static native int aso(long value0);

	protected static native long avq(long value0, long value1, boolean flag2);

	/**
	 * Java byte is signed, so a code above 127 has to be passed as a negative value; 0x80 is
	 * written (byte) 0x80, holds -128 in Java, and reaches native jbyte as the same bit pattern.
	 */
	protected static native byte[] avx(byte code0, byte[] data1, long value2, byte[] data3, byte[] data4, byte[] data5,
			boolean flag6, boolean flag7, int number8, int number9, int number10, int number11);

	protected static native int bar(byte[] data0, long value1, int number2, byte[] data3, long value4, boolean flag5);

	protected static native boolean bdr(long value0, boolean flag1);

	/**
	 * One of only two methods here that declare checked exceptions, so callers must catch or
	 * rethrow the checked types listed. IllegalStateException is unchecked, and listing it changes
	 * nothing for the compiler. The two Date arguments reach native code as object references, and
	 * the returned KeyPair can only be built through JNI calls back into Java.
	 */
	protected static native KeyPair bfb(String text0, byte[] data1, byte code2, Date date3, Date date4, long value5,
			byte[] data6, boolean flag7, int number8) throws NoSuchProviderException, NoSuchAlgorithmException,
			InvalidAlgorithmParameterException, IllegalStateException, CryptoLoggerHolder, InvalidCryptoArgumentException;

	protected static native long coe(int number0, byte[] data1, boolean flag2, byte[] data3, long value4, long value5,
			int number6, boolean flag7, long value8, byte[] data9);

	protected static native int cuu(byte[] data0, byte[] data1, boolean flag2, long value3, int number4, int number5,
			boolean flag6, long value7, byte[] data8);

	protected static native long cvl(byte code0, long value1, boolean flag2, byte[] data3, boolean flag4, int number5,
			int number6, int number7, boolean flag8);

	protected static native byte[] die(boolean flag0, int number1, byte[] data2, long value3, byte[] data4,
			boolean flag5, long value6, boolean flag7, long value8, byte[] data9);

	protected static native long dvr(byte code0, int number1, long value2, boolean flag3, byte[] data4, byte[] data5,
			long value6, boolean flag7);

	protected static native void eak(boolean flag0, int number1, long value2, long value3, int number4);

	protected static native boolean env(boolean flag0, int number1, long value2, long value3, boolean flag4,
			byte[] data5, long value6, boolean flag7);

	protected static native byte[] fgu(int number0, int number1, long value2, byte[] data3, int number4, long value5,
			byte[] data6, byte[] data7, long value8);

	protected static native byte[] fmf(byte code0, long value1, byte[] data2, byte[] data3, boolean flag4,
			byte[] data5, int number6, long value7, byte[] data8, boolean flag9);

	/**
	 * Takes no arguments, so its int result can come only from native-side state, the environment
	 * or a constant.
	 */
	protected static native int fpw();

	protected static native long ftl(byte[] data0, boolean flag1);

	protected static native boolean fzr(long value0, byte[] data1, int number2, long value3, int number4, long value5,
			boolean flag6, byte[] data7);

	/**
	 * Returns void but accepts a byte array; JNI passes arrays by reference, so native code is
	 * able to write into it, and a caller cannot assume the array is unchanged afterwards from
	 * this declaration alone.
	 */
	protected static native void gco(long value0, byte[] data1, int number2, long value3, long value4, int number5);

	protected static native byte[] gtr(byte code0, byte[] data1, long value2, byte code3, long value4, boolean flag5,
			long value6, boolean flag7, long value8, boolean flag9);

	protected static native int guo(long value0, byte[] data1, byte[] data2, boolean flag3, long value4,
			boolean flag5);

	/**
	 * JNI's jboolean is an unsigned 8-bit type; Java true and false reach native code as 1 and 0.
	 */
	protected static native boolean gxd(boolean flag0, boolean flag1);

	protected static native int hau(byte[] data0, boolean flag1, long value2, boolean flag3, byte[] data4,
			boolean flag5);

	protected static native byte[] hbi(int number0, byte[] data1, boolean flag2, boolean flag3, int number4,
			long value5, long value6, long value7);

	protected static native byte[] hgk(byte[] data0, long value1, long value2, long value3);

	protected static native void hlp(int number0, int number1, boolean flag2, int number3, byte[] data4, int number5,
			long value6, int number7, int number8, long value9);

	protected static native void hqn(int number0, boolean flag1, boolean flag2);

	protected static native long hvv(int number0, boolean flag1, int number2, int number3, boolean flag4);

	/**
	 * With fifteen parameters, the most in the class, and four consecutive ints followed by two
	 * booleans, arguments of the same type swapped at a call site still compile, so callers must
	 * keep the declared order exactly.
	 */
	protected static native long ieb(byte code0, long value1, boolean flag2, byte code3, byte[] data4, boolean flag5,
			int number6, byte[] data7, long value8, int number9, int number10, int number11, int number12,
			boolean flag13, boolean flag14);

	protected static native long iee(boolean flag0);

	/**
	 * A null array passes the compiler in either slot; what happens with null is left entirely to
	 * the native implementation.
	 */
	protected static native int ies(byte[] data0, byte[] data1);

	protected static native byte[] ikv(boolean flag0);

	protected static native byte[] ili(long value0, int number1, byte[] data2, boolean flag3, byte[] data4,
			int number5);

	/**
	 * jint is always 32 bits, the same as Java int, so values such as Integer.MIN_VALUE or -1
	 * reach native code unchanged.
	 */
	protected static native int ipm(int number0);

	protected static native boolean iva(boolean flag0, boolean flag1, int number2, long value3, byte[] data4,
			boolean flag5, byte[] data6, byte[] data7);

	protected static native int iwa(int number0, int number1, boolean flag2, long value3);

	protected static native long izj(byte code0, byte[] data1, long value2, byte code3, byte[] data4, boolean flag5,
			boolean flag6);

	protected static native byte[] jcn(long value0, boolean flag1, long value2, int number3, byte[] data4,
			int number5, byte[] data6, int number7, long value8, int number9);

	protected static native boolean jgz(byte[] data0, boolean flag1, boolean flag2, int number3, int number4,
			byte[] data5, int number6, boolean flag7, boolean flag8);

	protected static native boolean jhn(long value0, byte[] data1, int number2, byte[] data3);

	protected static native byte[] jih(int number0, int number1, byte[] data2, boolean flag3, int number4,
			int number5, long value6, int number7, boolean flag8, int number9);

	protected static native int jnm(int number0, byte[] data1, long value2, byte[] data3, byte[] data4, boolean flag5,
			int number6, byte[] data7);

	protected static native void kbm(long value0, long value1, byte[] data2, boolean flag3);

	protected static native void kjq(int number0, int number1, byte[] data2, boolean flag3, boolean flag4,
			byte[] data5, int number6, boolean flag7);

	protected static native void kqj(byte[] data0, boolean flag1, boolean flag2, boolean flag3, boolean flag4,
			byte[] data5);

	protected static native boolean kvo(int number0);

	protected static native int lah(int number0);

	protected static native long ldo(int number0, int number1, long value2, boolean flag3, boolean flag4,
			long value5);

	protected static native boolean lps(byte code0, long value1, byte[] data2, byte[] data3, long value4);

	protected static native byte[] lqk(long value0, byte[] data1);

	protected static native int ltr(int number0, long value1, long value2, byte[] data3, long value4, byte[] data5,
			byte[] data6);

	protected static native boolean lyj(int number0, byte[] data1, long value2, boolean flag3, int number4,
			byte[] data5);

	protected static native void lyz(long value0, boolean flag1, byte[] data2, int number3, boolean flag4,
			byte[] data5, int number6);

	protected static native byte[] mgj(long value0, long value1, long value2, int number3, byte[] data4);

	protected static native int nbu(boolean flag0, boolean flag1, long value2, int number3, long value4,
			boolean flag5, long value6);

	protected static native void nbw(byte[] data0, long value1, byte[] data2, boolean flag3, byte[] data4,
			long value5, boolean flag6);

	protected static native void njh(long value0, long value1, int number2);

	protected static native byte[] odm(boolean flag0, long value1, int number2, byte[] data3, long value4,
			long value5, long value6, int number7, boolean flag8);

	protected static native byte[] oer(boolean flag0, int number1, long value2, long value3, boolean flag4,
			int number5, byte[] data6, byte[] data7);

	protected static native int ofn(long value0);

	protected static native int ojk();

	protected static native byte[] ooz(boolean flag0, boolean flag1, long value2, long value3, byte[] data4);

	protected static native boolean oro(long value0, long value1, boolean flag2, int number3, long value4,
			byte[] data5, long value6);

	/**
	 * Returns a byte array from no input; nothing declared here bounds its length or rules out a
	 * null result.
	 */
	protected static native byte[] osd();

	protected static native long owr(long value0, boolean flag1, long value2, boolean flag3, byte[] data4);

	protected static native boolean oze(int number0, boolean flag1, int number2, int number3, boolean flag4,
			long value5, int number6, long value7, byte[] data8, long value9);

	protected static native int pet(int number0);

	/**
	 * Takes two separate byte codes among eleven parameters; as with every byte here, values above
	 * 127 must be cast, since Java byte spans only -128 to 127.
	 */
	protected static native long pgm(byte code0, long value1, byte code2, int number3, boolean flag4, long value5,
			byte[] data6, int number7, byte[] data8, byte[] data9, byte[] data10);

	protected static native int pix(boolean flag0, long value1, int number2, long value3, int number4, boolean flag5,
			int number6, int number7, byte[] data8);

	protected static native void pkd(byte[] data0, long value1, long value2, boolean flag3, byte[] data4,
			int number5, boolean flag6, long value7, boolean flag8, boolean flag9);

	protected static native boolean pmu(boolean flag0);

	protected static native byte[] por(boolean flag0);

	protected static native byte[] pwh(byte[] data0, long value1, long value2, boolean flag3, boolean flag4,
			int number5, int number6, boolean flag7);

	protected static native long pzq(byte code0, byte[] data1, long value2, int number3, int number4, int number5);

	protected static native byte[] qci(byte code0, byte[] data1, long value2, byte[] data3, long value4);

	protected static native long qoz(byte code0, int number1, long value2, boolean flag3, long value4, byte[] data5,
			byte[] data6, long value7, long value8, byte[] data9, boolean flag10);

	/**
	 * Has neither parameters nor a result, so any effect it has stays inside the native library or
	 * its environment.
	 */
	protected static native void qpt();

	protected static native boolean qrr(byte[] data0, byte[] data1, boolean flag2, long value3, byte[] data4,
			int number5);

	protected static native void qsf(int number0, byte[] data1);

	protected static native int quv(int number0, int number1, long value2, boolean flag3, int number4, int number5,
			long value6);

	protected static native boolean rdp(byte[] data0, byte[] data1, byte[] data2, byte[] data3, byte[] data4,
			boolean flag5, boolean flag6, long value7, boolean flag8, boolean flag9);

	protected static native int riv(boolean flag0, boolean flag1, long value2, boolean flag3, byte[] data4);

	protected static native void rjg(int number0, long value1);

	protected static native long rmv(byte[] data0, boolean flag1, boolean flag2, boolean flag3, long value4,
			boolean flag5);

	/**
	 * Two byte codes again sit in the first and third positions with a long between them; passing
	 * them in the wrong order still compiles because Java widens nothing here and both slots share
	 * the same type.
	 */
	protected static native long rvn(byte code0, long value1, byte code2, boolean flag3, long value4, byte[] data5,
			byte[] data6, boolean flag7, int number8);

	protected static native byte[] rwm(int number0, int number1, long value2, int number3, int number4,
			boolean flag5, long value6, byte[] data7, boolean flag8, long value9);

	protected static native void rzj(byte[] data0, long value1, long value2, int number3, boolean flag4,
			boolean flag5, int number6, long value7, long value8);

	protected static native boolean sbk(byte[] data0, long value1, int number2, byte[] data3, boolean flag4,
			byte[] data5, int number6, long value7, int number8);

	protected static native int shr(byte[] data0, int number1, boolean flag2, int number3, byte[] data4, long value5,
			int number6, long value7);

	protected static native long skc(byte[] data0, boolean flag1, long value2, byte[] data3, boolean flag4,
			int number5);

	protected static native long srh(long value0, byte[] data1, int number2, boolean flag3, byte[] data4,
			byte[] data5);

	protected static native byte[] ssr(int number0, long value1, byte[] data2, long value3, long value4, long value5,
			byte[] data6, int number7, int number8, boolean flag9);

	protected static native boolean sub(byte[] data0, byte[] data1, byte[] data2, long value3, byte[] data4,
			boolean flag5, long value6, long value7);

	protected static native long tiq(int number0, byte[] data1, boolean flag2, long value3, long value4,
			byte[] data5, int number6, byte[] data7);

	/**
	 * Like qpt, this takes and returns nothing, so it is called only for its native-side effect.
	 */
	protected static native void tnh();

	protected static native long toa(long value0, long value1, long value2, boolean flag3, long value4, long value5);

	protected static native int tzi(long value0, byte[] data1);

	protected static native byte[] tzq(long value0, boolean flag1, byte[] data2, boolean flag3, int number4,
			byte[] data5, int number6, boolean flag7, long value8, byte[] data9);

	protected static native byte[] ufj(byte[] data0, int number1, byte[] data2, byte[] data3, int number4);

	protected static native int ugb(int number0, boolean flag1, byte[] data2, byte[] data3, boolean flag4,
			long value5, int number6);

	protected static native byte[] upm(int number0, int number1, boolean flag2, long value3, int number4,
			int number5, int number6);

	protected static native long uvj(long value0);

	protected static native void vfr(byte[] data0, boolean flag1, byte[] data2, int number3, byte[] data4);

	protected static native long vzr(boolean flag0, byte[] data1, byte[] data2, int number3, boolean flag4,
			long value5, boolean flag6, long value7);

	protected static native void wau(byte[] data0, long value1, long value2, long value3, int number4, int number5,
			byte[] data6);

	protected static native byte[] wce(long value0, int number1);

	protected static native int wdv(boolean flag0);

	protected static native byte[] wij(byte code0, byte[] data1, int number2, int number3, byte[] data4,
			byte[] data5, long value6, byte[] data7, long value8, boolean flag9);

	protected static native byte[] wiy(long value0, int number1, boolean flag2);

	protected static native long wko(byte[] data0, boolean flag1, boolean flag2, boolean flag3);

	/**
	 * The second method with checked exceptions: callers must handle KeyStoreException,
	 * IOException, NoSuchAlgorithmException and CertificateException, while
	 * IllegalArgumentException in the list is unchecked. Any non-null Certificate array it returns
	 * has to be created through JNI, since native code cannot allocate Java objects otherwise.
	 */
	protected static native Certificate[] wpi(String text0, byte[] data1) throws KeyStoreException,
			IllegalArgumentException, IOException, NoSuchAlgorithmException, CertificateException, CryptoLoggerHolder;

	protected static native boolean xdg(boolean flag0, boolean flag1, int number2, byte[] data3, byte[] data4,
			int number5, long value6, int number7);

	protected static native void xfr(int number0, boolean flag1, long value2, long value3);

	protected static native boolean xpm(long value0, long value1, byte[] data2, long value3, long value4,
			long value5, int number6, int number7, int number8, int number9);

	protected static native byte[] xut(boolean flag0, int number1, long value2, boolean flag3, boolean flag4,
			boolean flag5);

	protected static native byte[] xvi(byte code0, long value1, boolean flag2, byte[] data3, long value4,
			byte[] data5, byte[] data6, boolean flag7);

	protected static native long yiw(int number0, int number1, long value2);

	protected static native void ytm(byte[] data0, byte[] data1, boolean flag2, byte[] data3, int number4,
			long value5, boolean flag6);

	/**
	 * Another no-argument byte array result; callers have no Java-side guarantee about its length
	 * or about null.
	 */
	protected static native byte[] zgt();

	protected static native void zho(byte[] data0, long value1, byte[] data2, boolean flag3, long value4);

	/**
	 * One byte array in and one out; JNI allows the native side to return either a new array or
	 * the argument reference itself, and this declaration does not fix which.
	 */
	protected static native byte[] zpc(byte[] data0);

	/**
	 * Java has no unsigned long, so a 64-bit value above Long.MAX_VALUE must be passed as
	 * negative; 2^63 is written as Long.MIN_VALUE, -9223372036854775808, and native jlong sees the
	 * same bits.
	 */
	protected static native long zqi(byte code0, long value1, boolean flag2, byte[] data3, boolean flag4,
			boolean flag5);

}
