package app.main

import k.u.y.c

// the given callback is not kept
class CallbackAdapter(
	callback: () -> Any?,
) : c.c_2 {

}
