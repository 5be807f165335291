// The stand-in's video: a short blank clip (a plain black placeholder) as an HLS stream that a
// player loads and plays. A VOD media playlist of SEGMENTS segments of SEGMENT_SECONDS each, and
// the segments themselves, made here as MPEG-2 transport streams of H.264: a 320x180 picture, one
// frame a second, every frame an IDR picture whose macroblocks are all DC-predicted with no
// residual, which decodes to a plain mid-grey.
package com.braterio.smash.stubs;

import java.io.ByteArrayOutputStream;

final class Hls {

    static final int SEGMENTS = 3;
    static final int SEGMENT_SECONDS = 10;

    private static final int PMT_PID = 0x1000;
    private static final int VIDEO_PID = 0x100;
    private static final int WIDTH_MBS = 20;
    private static final int HEIGHT_MBS = 12;
    /** Crop the 320x192 coded picture to 320x180: 6 crop units of 2 rows at the bottom. */
    private static final int CROP_BOTTOM = 6;

    private Hls() {
    }

    /** The media playlist; its segments are NAME-segK.ts beside it. */
    static String playlist(String name) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int k = 0; k < SEGMENTS; k++) {
            b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(name).append("-seg").append(k).append(".ts\n");
        }
        return b.append("#EXT-X-ENDLIST\n").toString();
    }

    /** Segment k (0-based) as a transport stream, or null when there is none. */
    static byte[] segment(int k) {
        if (k < 0 || k >= SEGMENTS) return null;
        Ts ts = new Ts();
        ts.section(0, pat());
        ts.section(PMT_PID, pmt());
        for (int i = 0; i < SEGMENT_SECONDS; i++) {
            int frame = k * SEGMENT_SECONDS + i;
            ts.pes(VIDEO_PID, pes(frame * 90000L, accessUnit(frame)));
        }
        return ts.out.toByteArray();
    }

    // H.264

    private static byte[] accessUnit(int frame) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        nal(out, 0x09, new byte[]{(byte) 0xF0}); // access unit delimiter: any slice type
        nal(out, 0x67, sps());
        nal(out, 0x68, pps());
        nal(out, 0x65, idrSlice(frame));
        return out.toByteArray();
    }

    private static byte[] sps() {
        Bits b = new Bits();
        b.u(8, 66); // Baseline
        b.u(8, 0xC0); // constraint_set0 and set1
        b.u(8, 20); // level 2.0
        b.ue(0); // seq_parameter_set_id
        b.ue(0); // log2_max_frame_num_minus4
        b.ue(2); // pic_order_cnt_type
        b.ue(0); // max_num_ref_frames
        b.u(1, 0); // gaps_in_frame_num_value_allowed_flag
        b.ue(WIDTH_MBS - 1);
        b.ue(HEIGHT_MBS - 1);
        b.u(1, 1); // frame_mbs_only_flag
        b.u(1, 1); // direct_8x8_inference_flag
        b.u(1, 1); // frame_cropping_flag
        b.ue(0);
        b.ue(0);
        b.ue(0);
        b.ue(CROP_BOTTOM);
        b.u(1, 0); // vui_parameters_present_flag
        return b.trailing();
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0); // pic_parameter_set_id
        b.ue(0); // seq_parameter_set_id
        b.u(1, 0); // entropy_coding_mode_flag: CAVLC
        b.u(1, 0); // bottom_field_pic_order_in_frame_present_flag
        b.ue(0); // num_slice_groups_minus1
        b.ue(0);
        b.ue(0);
        b.u(1, 0); // weighted_pred_flag
        b.u(2, 0); // weighted_bipred_idc
        b.se(0); // pic_init_qp_minus26
        b.se(0);
        b.se(0); // chroma_qp_index_offset
        b.u(1, 1); // deblocking_filter_control_present_flag
        b.u(1, 0); // constrained_intra_pred_flag
        b.u(1, 0); // redundant_pic_cnt_present_flag
        return b.trailing();
    }

    private static byte[] idrSlice(int frame) {
        Bits b = new Bits();
        b.ue(0); // first_mb_in_slice
        b.ue(7); // slice_type: I, all slices
        b.ue(0); // pic_parameter_set_id
        b.u(4, 0); // frame_num
        b.ue(frame & 0xFF); // idr_pic_id, different from the previous IDR's
        b.u(1, 0); // no_output_of_prior_pics_flag
        b.u(1, 0); // long_term_reference_flag
        b.se(0); // slice_qp_delta
        b.ue(1); // disable_deblocking_filter_idc
        for (int mb = 0; mb < WIDTH_MBS * HEIGHT_MBS; mb++) {
            b.ue(3); // mb_type I_16x16_2_0_0: DC prediction, no coded luma or chroma blocks
            b.ue(0); // intra_chroma_pred_mode: DC
            b.se(0); // mb_qp_delta
            b.u(1, 1); // the luma DC block's coeff_token: no coefficients
        }
        return b.trailing();
    }

    /** A NAL unit with its start code, emulation prevention bytes put in. */
    private static void nal(ByteArrayOutputStream out, int header, byte[] rbsp) {
        out.writeBytes(new byte[]{0, 0, 0, 1, (byte) header});
        int zeros = 0;
        for (byte x : rbsp) {
            if (zeros == 2 && (x & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(x);
            zeros = x == 0 ? zeros + 1 : 0;
        }
    }

    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int current, count;

        void u(int n, int value) {
            for (int i = n - 1; i >= 0; i--) {
                current = current << 1 | (value >> i & 1);
                if (++count == 8) {
                    out.write(current);
                    current = count = 0;
                }
            }
        }

        void ue(int value) {
            int v = value + 1, len = 32 - Integer.numberOfLeadingZeros(v);
            u(len - 1, 0);
            u(len, v);
        }

        void se(int value) {
            ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        void align() {
            while (count != 0) u(1, 0);
        }

        byte[] trailing() {
            u(1, 1);
            align();
            return out.toByteArray();
        }
    }

    // MPEG-2 transport stream

    private static byte[] pat() {
        return psi(0x00, 1, new byte[]{0, 1, (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID});
    }

    private static byte[] pmt() {
        return psi(0x02, 1, new byte[]{
                (byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, // PCR PID
                (byte) 0xF0, 0, // program_info_length
                0x1B, (byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, (byte) 0xF0, 0 // H.264
        });
    }

    /** A PSI section with the syntax of PAT and PMT, and its CRC. */
    private static byte[] psi(int tableId, int idExtension, byte[] body) {
        int length = 5 + body.length + 4;
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        s.writeBytes(new byte[]{(byte) tableId, (byte) (0xB0 | length >> 8), (byte) length,
                (byte) (idExtension >> 8), (byte) idExtension, (byte) 0xC1, 0, 0});
        s.writeBytes(body);
        byte[] section = s.toByteArray();
        int crc = crc32(section);
        s.writeBytes(new byte[]{(byte) (crc >> 24), (byte) (crc >> 16), (byte) (crc >> 8), (byte) crc});
        return s.toByteArray();
    }

    /** CRC-32/MPEG-2. */
    private static int crc32(byte[] data) {
        int crc = 0xFFFFFFFF;
        for (byte x : data) {
            crc ^= (x & 0xFF) << 24;
            for (int i = 0; i < 8; i++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        return crc;
    }

    /** A video PES packet with its presentation time (90 kHz). */
    private static byte[] pes(long pts, byte[] payload) {
        ByteArrayOutputStream p = new ByteArrayOutputStream();
        int length = 3 + 5 + payload.length;
        p.writeBytes(new byte[]{0, 0, 1, (byte) 0xE0, (byte) (length > 0xFFFF ? 0 : length >> 8),
                (byte) (length > 0xFFFF ? 0 : length), (byte) 0x80, (byte) 0x80, 5,
                (byte) (0x21 | (pts >> 29 & 0x0E)), (byte) (pts >> 22), (byte) (0x01 | pts >> 14 & 0xFE),
                (byte) (pts >> 7), (byte) (0x01 | pts << 1 & 0xFE)});
        p.writeBytes(payload);
        return p.toByteArray();
    }

    private static final class Ts {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private final int[] counters = new int[0x2000];

        void section(int pid, byte[] section) {
            byte[] payload = new byte[184];
            java.util.Arrays.fill(payload, (byte) 0xFF);
            payload[0] = 0; // pointer_field
            System.arraycopy(section, 0, payload, 1, section.length);
            packet(pid, true, payload, 0, 184);
        }

        void pes(int pid, byte[] pes) {
            for (int off = 0; off < pes.length; off += 184) {
                packet(pid, off == 0, pes, off, Math.min(184, pes.length - off));
            }
        }

        /** One 188-byte packet; a short payload is padded by the adaptation field's stuffing. */
        private void packet(int pid, boolean start, byte[] data, int off, int len) {
            int stuffing = 184 - len;
            out.write(0x47);
            out.write((start ? 0x40 : 0) | pid >> 8);
            out.write(pid);
            out.write((stuffing > 0 ? 0x30 : 0x10) | counters[pid]);
            counters[pid] = counters[pid] + 1 & 0x0F;
            if (stuffing > 0) {
                out.write(stuffing - 1); // adaptation_field_length
                if (stuffing > 1) {
                    out.write(0); // no flags
                    for (int i = 2; i < stuffing; i++) out.write(0xFF);
                }
            }
            out.write(data, off, len);
        }
    }
}
