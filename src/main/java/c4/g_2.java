package c4;

// Link of the sequence functions chain between the builder functions and the sequence functions;
// it declares nothing of its own.
abstract class g_2 extends f_2 {
}
